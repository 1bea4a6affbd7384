/*
 * JPA entity mapped to table m_shelf_info that stores one shelf's record: its identifiers, factory
 * and farm codes, miner grid size, IP range text, layout direction flags and audit status.
 * Hibernate fills shelfId from the database on insert. The lifecycle callbacks stamp cdate and
 * mdate as local-time text. Callers must set a fresh shelfUid, for example through
 * setShelfRandomUUID, before saving a new row.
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
import javax.persistence.Index;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Data;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * With DynamicInsert, Hibernate leaves null fields out of the INSERT, so the column DEFAULT
 * applies only to those fields. Fields with Java initialisers are never null on a new object, so
 * their values are always sent. With DynamicUpdate, an UPDATE carries only the changed columns.
 */
@Data
@Entity
@Table(name = "m_shelf_info", uniqueConstraints={@UniqueConstraint(name = "shelf_uid", columnNames = "shelf_uid")}, 
	indexes = {
		@Index(name = "index_shelf_info_farm_code", columnList="farm_code"),
		@Index(name = "index_shelf_info_factory_uid", columnList = "factory_uid"),
})
@DynamicInsert
@DynamicUpdate
public class ShelfInfoTable implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "shelf_id")
	private Long shelfId;

	// shelf_uid is unique, so every saved row needs its own value in place of the initial empty
	// string.
	@Column(name = "shelf_uid", length = 36, columnDefinition = "TEXT DEFAULT ''", nullable = false)
	private String shelfUid = "";

	@Column(name = "shelf_code", nullable = false)
	private String shelfCode;

	@Column(name = "shelf_name")
	private Integer shelfName;

	@Column(name = "factory_uid", length = 36, columnDefinition = "TEXT DEFAULT ''", nullable = false)
	private String factoryUid = "";

	@Column(name = "factory_code", length = 50, columnDefinition = "TEXT DEFAULT ''")
	private String factoryCode = "";

	@Column(name = "factory_name")
	private String factoryName;

	@Column(name = "farm_code", length = 36, nullable = false)
	private String farmCode;

	@Column(name = "client_user_mid",length = 36)
	private String clientUserMid;

	@Column(name = "miner_horizontal",nullable = false)
	private Integer minerHorizontal;

	@Column(name = "miner_vertical",nullable = false)
	private Integer minerVertical;

	@Column(name = "shelf_ip_start",length = 500)
	private String shelfIpStart;

	@Column(name = "shelf_ip_stop",length = 20)
	private String shelfIpStop;

	@Column(name = "shelf_ip_range")
	private String shelfIpRange;

	// These Java defaults match the column defaults (1, 1, 0), so the stored value is the same
	// whether Java or the database supplies it.
	@Column(name = "make_way", nullable = false,columnDefinition = "INTEGER DEFAULT 1")
	private Integer makeWay = 1;

	@Column(name = "horizontal_way",columnDefinition = "INTEGER DEFAULT 1")
	private Integer horizontalWay = 1;

	@Column(name = "vertical_way",columnDefinition = "INTEGER DEFAULT 0")
	private Integer verticalWay = 0;

	@Column(name = "row_start")
	private Integer rowStart;

	// A new shelf starts with auditStatus 1 unless a caller sets another value.
	@Column(name = "audit_status",nullable = false,columnDefinition = "INTEGER DEFAULT 1")
	private Integer auditStatus = 1;

	/** 创建时间 */
	@JsonFormat
	@Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
	private String cdate;

	/** 更新时间 */
	@JsonFormat
	@Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
	private String mdate;

	// Runs once before the first insert and fills only the timestamps that are still null, so
	// values a caller set are kept. The pattern gives fixed-width text that sorts in time order.
	@PrePersist
	protected void onCreate() {
		if(cdate == null){
			cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		}
		if(mdate == null){
			mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		}
	}

	// Runs before Hibernate flushes an update and always overwrites mdate. The column then counts
	// as changed, so DynamicUpdate includes it in the UPDATE.
	@PreUpdate
	protected void onUpdate() {
		mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	// UUID.randomUUID().toString() returns a 36-character string, which fits the length-36 column.
	public void setShelfRandomUUID() {
		this.setShelfUid(UUID.randomUUID().toString());
	}
}
