/*
 * Maps one row of the m_time_zone table to a JPA entity holding a time zone's code, name, value,
 * country id, and Chinese and English names. Lombok generates the accessors, equals and hashCode,
 * and both a no-argument and an all-argument constructor. The id comes from the database identity
 * column when the row is inserted.
 */
package com.dorrevex.share.common.entities.mysql.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-argument constructor takes the fields in declaration order, id first. A no-argument
 * instance starts with zoneCode as an empty string rather than null.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@Table(name = "m_time_zone")
public class TimeZoneTable implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Stays null until the entity is persisted, when the IDENTITY strategy reads back the key the
     * database generated.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    /**
     * 时区编码
     */
    @Column(name = "zone_code", nullable = false, length = 10, columnDefinition = "TEXT DEFAULT ''")
    private String zoneCode = "";

    /**
     * 时区名字
     */
    @Column(name = "time_zone_name", length = 32)
    private String timeZoneName;

    /**
     * 时区值
     */
    @Column(name = "time_zone_value", length = 32)
    private String timeZoneValue;

    /**
     * 国家ID
     */
    @Column(name = "country_id", length = 50)
    private String countryId;

    /**
     * 时区中文名字
     */
    @Column(name = "time_zone_zh_name", length = 32)
    private String timeZoneZhName;

    /**
     * 时区英文名字
     */
    @Column(name = "time_zone_en_name", length = 32)
    private String timeZoneEnName;

    /**
     * Because this method is written out, Lombok does not generate a toString. String fields are
     * wrapped in single quotes, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "TimeZoneTable{" +
                "id=" + id +
                ", zoneCode='" + zoneCode + '\'' +
                ", timeZoneName='" + timeZoneName + '\'' +
                ", timeZoneValue='" + timeZoneValue + '\'' +
                ", countryId='" + countryId + '\'' +
                ", timeZoneZhName='" + timeZoneZhName + '\'' +
                ", timeZoneEnName='" + timeZoneEnName + '\'' +
                '}';
    }
}
