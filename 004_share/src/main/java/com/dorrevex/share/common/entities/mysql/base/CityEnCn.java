/*
 * Maps one row of the city_en_cn table to a Lombok @Data bean with getters, setters, equals,
 * hashCode and toString over all six columns. The database assigns the identity key on insert.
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
@Table(name = "city_en_cn")
public class CityEnCn implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * enCity and cnCity start as empty strings, so they are never null on a new object. The other
     * text fields have no default and must be set before saving, because their columns are NOT
     * NULL.
     */
    @Column(name = "en_city", nullable = false, length = 50, columnDefinition = "TEXT DEFAULT ''")
    private String enCity = "";

    @Column(name = "cn_city", nullable = false, length = 50, columnDefinition = "TEXT DEFAULT ''")
    private String cnCity = "";

    @Column(name = "country_id", nullable = false, length = 50)
    private String countryId;

    @Column(name = "cn_name", nullable = false, length = 50)
    private String cnName;

    @Column(name = "en_name", nullable = false, length = 50)
    private String enName;

    @Column(name = "lower_name", nullable = false, length = 50)
    private String lowerName;
}
