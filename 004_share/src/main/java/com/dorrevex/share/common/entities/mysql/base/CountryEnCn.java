/*
 * Maps one row of country_en_cn, which holds a country's names and its shortened_form, as a Lombok
 * @Data bean. id stays null until the database assigns it on insert, and the three text columns
 * are NOT NULL with no Java default.
 */
package com.dorrevex.share.common.entities.mysql.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "country_en_cn")
public class CountryEnCn implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    @Column(name = "en_name", nullable = false, length = 50)
    private String enName;

    @Column(name = "shortened_form", nullable = false, length = 50)
    private String shortenedForm;

    @Column(name = "cn_name", nullable = false, length = 50)
    private String cnName;

}
