/*
 * Holds a farm's cached profile, status counters, hash power and contact list in a mutable bean
 * that setters fill and getters read. Its farmCode is the same key that the factory, pool and seat
 * cache results carry, and toString prints every field, nested contacts included, for logging.
 */
package com.dorrevex.share.model.cache;

import java.math.BigDecimal;
import java.util.List;

/**
 * Equality is inherited from Object, so instances match only by reference.
 */
public class FarmInfoCacheResult {
  /**
   * 矿场id
   */
  private Long farmId;
  /**
   * 矿场唯一编码
   */
  private String farmCode;
  /**
   * 矿场名称
   */
  private String farmName;
  /**
   * 审核状态
   */
  private Integer auditStatus;
  /**
   * 矿场状态
   */
  private Integer status;
  /**
   * 专属产品配置
   */
  private Long farmProId;
  /**
   * 矿场所在国家
   */
  private String country;
  /**
   * 矿场所在地区
   */
  private String city;
  /**
   * 矿场地址
   */
  private String address;
  /**
   * 邮编
   */
  private String postCode;
  /**
   * 时区
   */
  private String timeZone;
  /**
   * 是否独享挖矿
   */
  private Integer isAlone;
  /**
   * 工厂上线状态
   */
  private Integer proStatus;
  /**
   * 工厂异常预警次数
   */
  private Integer exceWarning;
  /**
   * 算力
   */
  private BigDecimal farmHashPower;
  /**
   * 心跳时间
   */
  private String pollingTime;
  /**
   * 异常预警时长
   */
  private String exceTime;
  /**
   * 矿场联系人列表
   */
  private List<FarmPersonCacheResult> farmPersonList;

  public Long getFarmId() {
    return this.farmId;
  }

  public String getFarmCode() {
    return this.farmCode;
  }

  public String getFarmName() {
    return this.farmName;
  }

  public Integer getAuditStatus() {
    return this.auditStatus;
  }

  public Integer getStatus() {
    return this.status;
  }

  public Long getFarmProId() {
    return this.farmProId;
  }

  public String getCountry() {
    return this.country;
  }

  public String getCity() {
    return this.city;
  }

  public String getAddress() {
    return this.address;
  }

  public String getPostCode() {
    return this.postCode;
  }

  public String getTimeZone() {
    return this.timeZone;
  }

  /**
   * isAlone and proStatus are raw Integer codes; this class stores them without any range check.
   */
  public Integer getIsAlone() {
    return this.isAlone;
  }

  public Integer getProStatus() {
    return this.proStatus;
  }

  /**
   * Boxed Integer, so it is null rather than zero when never set, and unboxing it into an int
   * would throw.
   */
  public Integer getExceWarning() {
    return this.exceWarning;
  }

  /**
   * The BigDecimal is returned as stored, with whatever scale the setter received; no rounding
   * happens here.
   */
  public BigDecimal getFarmHashPower() {
    return this.farmHashPower;
  }

  /**
   * Heartbeat time and warning duration are kept as strings; this class does no parsing and does
   * not apply timeZone to them.
   */
  public String getPollingTime() {
    return this.pollingTime;
  }

  public String getExceTime() {
    return this.exceTime;
  }

  /**
   * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
   * object; it is null until the setter is called.
   */
  public List<FarmPersonCacheResult> getFarmPersonList() {
    return this.farmPersonList;
  }

  public void setFarmId(final Long farmId) {
    this.farmId = farmId;
  }

  public void setFarmCode(final String farmCode) {
    this.farmCode = farmCode;
  }

  public void setFarmName(final String farmName) {
    this.farmName = farmName;
  }

  public void setAuditStatus(final Integer auditStatus) {
    this.auditStatus = auditStatus;
  }

  public void setStatus(final Integer status) {
    this.status = status;
  }

  public void setFarmProId(final Long farmProId) {
    this.farmProId = farmProId;
  }

  public void setCountry(final String country) {
    this.country = country;
  }

  public void setCity(final String city) {
    this.city = city;
  }

  public void setAddress(final String address) {
    this.address = address;
  }

  public void setPostCode(final String postCode) {
    this.postCode = postCode;
  }

  public void setTimeZone(final String timeZone) {
    this.timeZone = timeZone;
  }

  public void setIsAlone(final Integer isAlone) {
    this.isAlone = isAlone;
  }

  public void setProStatus(final Integer proStatus) {
    this.proStatus = proStatus;
  }

  public void setExceWarning(final Integer exceWarning) {
    this.exceWarning = exceWarning;
  }

  public void setFarmHashPower(final BigDecimal farmHashPower) {
    this.farmHashPower = farmHashPower;
  }

  public void setPollingTime(final String pollingTime) {
    this.pollingTime = pollingTime;
  }

  public void setExceTime(final String exceTime) {
    this.exceTime = exceTime;
  }

  /**
   * Keeps the caller's list reference, so later changes to that list are visible through the
   * getter.
   */
  public void setFarmPersonList(final List<FarmPersonCacheResult> farmPersonList) {
    this.farmPersonList = farmPersonList;
  }

  @Override
  public String toString() {
    // The contact list prints through its own toString, which for standard lists includes each
    // FarmPersonCacheResult and therefore contact names, mobiles and emails.
    return "FarmInfoCacheResult(farmId=" + this.getFarmId() + ", farmCode=" + this.getFarmCode() + ", farmName=" + this.getFarmName() + ", auditStatus=" + this.getAuditStatus() + ", status=" + this.getStatus() + ", farmProId=" + this.getFarmProId() + ", country=" + this.getCountry() + ", city=" + this.getCity() + ", address=" + this.getAddress() + ", postCode=" + this.getPostCode() + ", timeZone=" + this.getTimeZone() + ", isAlone=" + this.getIsAlone() + ", proStatus=" + this.getProStatus() + ", exceWarning=" + this.getExceWarning() + ", farmHashPower=" + this.getFarmHashPower() + ", pollingTime=" + this.getPollingTime() + ", exceTime=" + this.getExceTime() + ", farmPersonList=" + this.getFarmPersonList() + ")";
  }
}
