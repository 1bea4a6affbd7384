/*
 * Persists an exception type in m_exception_type, keyed by a database identity id and made unique
 * by a separate 36-character exception_type_uid. createExceptionType builds an object with that
 * uid already filled. JPA lifecycle callbacks then stamp cdate and mdate as yyyy-MM-dd HH:mm:ss
 * strings.
 */
package com.dorrevex.share.common.entities.mysql.base;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "m_exception_type", uniqueConstraints = {
        @UniqueConstraint(name = "exception_type_uid", columnNames = "exception_type_uid")
})
public class ExceptionTypeTable implements Serializable {


    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "exception_type_id")
    private Long exceptionTypeId;

    @Column(name = "exception_type_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String exceptionTypeUid = "";

    @Column(name = "type_code", length = 36)
    private String typeCode;

    // Starts at 0, so the NOT NULL column gets a value when the caller never sets one.
    @Column(name = "abnormal_type", nullable = false)
    private Integer abnormalType = 0;

    @Column(name = "type_name", nullable = false, length = 50)
    private String typeName;

    // This value is computed when the Java object is constructed, not when it is saved. onCreate
    // refills it only if it was set to null in between.
    @JsonFormat
    @Column(name = "cdate", nullable = false, columnDefinition = "TEXT")
    private String cdate = LocalDateTime.now()
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT")
    private String mdate;

    public static ExceptionTypeTable createExceptionType() {
        ExceptionTypeTable exceptionTypeTable = new ExceptionTypeTable();
        exceptionTypeTable.setExceptionTypeRandomUUID();
        return exceptionTypeTable;
    }

    // UUID.toString yields 32 hex digits and four hyphens, exactly the 36 characters the uid
    // column allows.
    public void setExceptionTypeRandomUUID() {
        setExceptionTypeUid(UUID.randomUUID().toString());
    }

    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    // mdate stays null after the insert and is first written here, on the first update.
    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

}
