/*
 * Carries one monitoring record as a mutable bean with only the implicit no-argument constructor,
 * so every value starts unset and is filled in afterwards through setters. Each field has one
 * getter and one setter that pass the value straight through, with no validation, parsing or
 * defaulting, and no field is derived from another. Most fields are boxed or reference types that
 * start as null, while shelfStatus, minerStatus and dhspd are primitives that start at zero. The
 * Date and List given to setters are kept as the same instances, and toString reads every field
 * back through its getter.
 */
package com.dorrevex.share.common.vo;

import java.util.Date;
import java.util.List;

/**
 * 接收端矿机上报的监控数据
 *
 */
public class ReceiverMinerRecordVO {

    /**
     * Boxed Integer, so it stays null until setSerialno is called; nothing here assigns or
     * increments it.
     */
    private Integer serialno;

    private String globalCode;

    /**
     * No range is checked, so any int value, negative ones included, or null is accepted.
     */
    private Integer port;
    //挖矿场代码
    private String farmCode;

    /**
     * Like farmCode above, a plain string with no format check; empty strings are kept as given.
     */
    private String nucCode;

    private String dna;

    private String sn;

    private String minerIp;

    /**
     * Kept by reference, so a caller that later mutates the Date it passed also changes this
     * record and what toString prints.
     */
    private Date scanTime;

    private String majorv;

    private String ver;

    /**
     * The Integer fanr and the String fan are stored independently; nothing here keeps them
     * consistent.
     */
    private Integer fanr;

    private String fan;

    private String fanStatus;

    /**
     * temp, tavg and tmax are nullable Floats with no ordering enforced, so tavg may exceed tmax
     * if the values are set that way.
     */
    private Float temp;

    private Float tavg;

    private Float tmax;

    private Integer elapsed;

    /**
     * Nothing ties this Integer to the size of hashBordValue; for example, 3 here with a
     * two-element list is accepted unchanged.
     */
    private Integer hashbord;

    private String ps;

    /**
     * Kept as text while ghsmm, ghsavg and ghsspd are Floats; no conversion between these forms
     * happens in this class.
     */
    private String mghs;

    private String hashboardStatus;

    /**
     * mtmax and mtavg are Strings, separate from the Float tmax and tavg; setting one pair does
     * not update the other.
     */
    private String mtmax;

    private String mtavg;

    /**
     * The underscore carries into getPow_i2c and setPow_i2c, so the JavaBeans property name is
     * pow_i2c; renaming the field alone leaves that name unchanged, while renaming the accessors
     * changes it.
     */
    private String pow_i2c;

    /**
     * Boxed Double and nullable, unlike the primitive dhspd below.
     */
    private Double dh;

    private Float ghsmm;

    private Float ghsavg;

    private Float ghsspd;

    /**
     * Primitive double: it reads 0.0 until set and can never be null, so an unset value and a zero
     * cannot be told apart.
     */
    private double dhspd;

    private String mac;

    private String pool;

    private String worker;

    /**
     * pools and pool are unrelated strings here; nothing parses one from the other.
     */
    private String pools;
    //厂区代码
    private String factoryCode;
    //货架代码
    private String shelfCode;
    //货位代码
    private String seatCode;

    /**
     * The Uid fields sit beside the Code fields above; this class fills neither from the other, so
     * each must be set separately.
     */
    private String factoryUid;

    private String shelfUid;

    private String seatUid;

    private String customerUid;

    /**
     * Integer rather than boolean, so any int or null is kept; no mapping of values to meanings is
     * done here.
     */
    private Integer isEncrypt;

    private String hwtype;

    private String swtype;

    private String mvl;

    private String stm8;

    /**
     * Primitive int starting at 0, so an unset status reads the same as status 0.
     */
    private int shelfStatus;

    private String reason;

    /**
     * As with pow_i2c, the underscore stays in the accessor names getSoft_off and setSoft_off.
     */
    private Integer soft_off;

    private String poolMid;

    private String core;

    private String ataopts2;

    private Integer workMode;

    private String standardHash;

    private String efuse;

    /**
     * Primitive int starting at 0, like shelfStatus; unset and 0 look the same to readers.
     */
    private int minerStatus;

    private String sf;

    private String factoryName;

    private String execTypeCode;

    /**
     * Null until set; the list passed to the setter is stored as is, without a copy.
     */
    private List<Integer> hashBordValue;

    public Integer getSerialno() {
        return serialno;
    }

    public String getGlobalCode() {
        return globalCode;
    }

    public Integer getPort() {
        return port;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public String getNucCode() {
        return nucCode;
    }

    public String getDna() {
        return dna;
    }

    public String getSn() {
        return sn;
    }

    public String getMinerIp() {
        return minerIp;
    }

    /**
     * Returns the stored Date instance itself, so mutating the result alters this record.
     */
    public Date getScanTime() {
        return scanTime;
    }

    public String getMajorv() {
        return majorv;
    }

    public String getVer() {
        return ver;
    }

    public Integer getFanr() {
        return fanr;
    }

    public String getFan() {
        return fan;
    }

    public String getFanStatus() {
        return fanStatus;
    }

    public Float getTemp() {
        return temp;
    }

    public Float getTavg() {
        return tavg;
    }

    public Float getTmax() {
        return tmax;
    }

    public Integer getElapsed() {
        return elapsed;
    }

    public Integer getHashbord() {
        return hashbord;
    }

    public String getPs() {
        return ps;
    }

    public String getMghs() {
        return mghs;
    }

    public String getHashboardStatus() {
        return hashboardStatus;
    }

    public String getMtmax() {
        return mtmax;
    }

    public String getMtavg() {
        return mtavg;
    }

    public String getPow_i2c() {
        return pow_i2c;
    }

    public Double getDh() {
        return dh;
    }

    public Float getGhsmm() {
        return ghsmm;
    }

    public Float getGhsavg() {
        return ghsavg;
    }

    public Float getGhsspd() {
        return ghsspd;
    }

    /**
     * Returns the primitive; a caller assigning it to a Double gets a boxed 0.0 when unset, not
     * null.
     */
    public double getDhspd() {
        return dhspd;
    }

    public String getMac() {
        return mac;
    }

    public String getPool() {
        return pool;
    }

    public String getWorker() {
        return worker;
    }

    public String getPools() {
        return pools;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public String getSeatCode() {
        return seatCode;
    }

    public String getFactoryUid() {
        return factoryUid;
    }

    public String getShelfUid() {
        return shelfUid;
    }

    public String getSeatUid() {
        return seatUid;
    }

    public String getCustomerUid() {
        return customerUid;
    }

    public Integer getIsEncrypt() {
        return isEncrypt;
    }

    public String getHwtype() {
        return hwtype;
    }

    public String getSwtype() {
        return swtype;
    }

    public String getMvl() {
        return mvl;
    }

    public String getStm8() {
        return stm8;
    }

    public int getShelfStatus() {
        return shelfStatus;
    }

    public String getReason() {
        return reason;
    }

    public Integer getSoft_off() {
        return soft_off;
    }

    public String getPoolMid() {
        return poolMid;
    }

    public String getCore() {
        return core;
    }

    public String getAtaopts2() {
        return ataopts2;
    }

    public Integer getWorkMode() {
        return workMode;
    }

    public String getStandardHash() {
        return standardHash;
    }

    public String getEfuse() {
        return efuse;
    }

    public int getMinerStatus() {
        return minerStatus;
    }

    public String getSf() {
        return sf;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getExecTypeCode() {
        return execTypeCode;
    }

    /**
     * Returns the stored list itself; adding or removing elements through it changes this record,
     * and null comes back if the setter was never called.
     */
    public List<Integer> getHashBordValue() {
        return hashBordValue;
    }

    public void setSerialno(final Integer serialno) {
        this.serialno = serialno;
    }

    public void setGlobalCode(final String globalCode) {
        this.globalCode = globalCode;
    }

    public void setPort(final Integer port) {
        this.port = port;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setNucCode(final String nucCode) {
        this.nucCode = nucCode;
    }

    public void setDna(final String dna) {
        this.dna = dna;
    }

    public void setSn(final String sn) {
        this.sn = sn;
    }

    public void setMinerIp(final String minerIp) {
        this.minerIp = minerIp;
    }

    /**
     * Stores the reference given; passing null clears the time.
     */
    public void setScanTime(final Date scanTime) {
        this.scanTime = scanTime;
    }

    public void setMajorv(final String majorv) {
        this.majorv = majorv;
    }

    public void setVer(final String ver) {
        this.ver = ver;
    }

    public void setFanr(final Integer fanr) {
        this.fanr = fanr;
    }

    public void setFan(final String fan) {
        this.fan = fan;
    }

    public void setFanStatus(final String fanStatus) {
        this.fanStatus = fanStatus;
    }

    public void setTemp(final Float temp) {
        this.temp = temp;
    }

    public void setTavg(final Float tavg) {
        this.tavg = tavg;
    }

    public void setTmax(final Float tmax) {
        this.tmax = tmax;
    }

    public void setElapsed(final Integer elapsed) {
        this.elapsed = elapsed;
    }

    public void setHashbord(final Integer hashbord) {
        this.hashbord = hashbord;
    }

    public void setPs(final String ps) {
        this.ps = ps;
    }

    public void setMghs(final String mghs) {
        this.mghs = mghs;
    }

    public void setHashboardStatus(final String hashboardStatus) {
        this.hashboardStatus = hashboardStatus;
    }

    public void setMtmax(final String mtmax) {
        this.mtmax = mtmax;
    }

    public void setMtavg(final String mtavg) {
        this.mtavg = mtavg;
    }

    public void setPow_i2c(final String pow_i2c) {
        this.pow_i2c = pow_i2c;
    }

    public void setDh(final Double dh) {
        this.dh = dh;
    }

    public void setGhsmm(final Float ghsmm) {
        this.ghsmm = ghsmm;
    }

    public void setGhsavg(final Float ghsavg) {
        this.ghsavg = ghsavg;
    }

    public void setGhsspd(final Float ghsspd) {
        this.ghsspd = ghsspd;
    }

    /**
     * Takes a primitive, so passing a null Double from a boxed source throws NullPointerException
     * during unboxing before the assignment runs.
     */
    public void setDhspd(final double dhspd) {
        this.dhspd = dhspd;
    }

    public void setMac(final String mac) {
        this.mac = mac;
    }

    public void setPool(final String pool) {
        this.pool = pool;
    }

    public void setWorker(final String worker) {
        this.worker = worker;
    }

    public void setPools(final String pools) {
        this.pools = pools;
    }

    public void setFactoryCode(final String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setShelfCode(final String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public void setSeatCode(final String seatCode) {
        this.seatCode = seatCode;
    }

    public void setFactoryUid(final String factoryUid) {
        this.factoryUid = factoryUid;
    }

    public void setShelfUid(final String shelfUid) {
        this.shelfUid = shelfUid;
    }

    public void setSeatUid(final String seatUid) {
        this.seatUid = seatUid;
    }

    public void setCustomerUid(final String customerUid) {
        this.customerUid = customerUid;
    }

    public void setIsEncrypt(final Integer isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setHwtype(final String hwtype) {
        this.hwtype = hwtype;
    }

    public void setSwtype(final String swtype) {
        this.swtype = swtype;
    }

    public void setMvl(final String mvl) {
        this.mvl = mvl;
    }

    public void setStm8(final String stm8) {
        this.stm8 = stm8;
    }

    /**
     * Primitive parameter; a null Integer argument fails on unboxing here, as with setDhspd.
     */
    public void setShelfStatus(final int shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public void setReason(final String reason) {
        this.reason = reason;
    }

    public void setSoft_off(final Integer soft_off) {
        this.soft_off = soft_off;
    }

    public void setPoolMid(final String poolMid) {
        this.poolMid = poolMid;
    }

    public void setCore(final String core) {
        this.core = core;
    }

    public void setAtaopts2(final String ataopts2) {
        this.ataopts2 = ataopts2;
    }

    public void setWorkMode(final Integer workMode) {
        this.workMode = workMode;
    }

    public void setStandardHash(final String standardHash) {
        this.standardHash = standardHash;
    }

    public void setEfuse(final String efuse) {
        this.efuse = efuse;
    }

    /**
     * Same unboxing rule as setShelfStatus: a null Integer argument throws before the field
     * changes.
     */
    public void setMinerStatus(final int minerStatus) {
        this.minerStatus = minerStatus;
    }

    public void setSf(final String sf) {
        this.sf = sf;
    }

    public void setFactoryName(final String factoryName) {
        this.factoryName = factoryName;
    }

    public void setExecTypeCode(final String execTypeCode) {
        this.execTypeCode = execTypeCode;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up
     * through getHashBordValue and toString.
     */
    public void setHashBordValue(final List<Integer> hashBordValue) {
        this.hashBordValue = hashBordValue;
    }

    @Override
    public String toString() {
        // Builds one line listing every field in declaration order as name=value pairs. Null
        // fields print as "null", unset primitives print as 0 or 0.0, and the Date and List print
        // through their own toString. Because each value is read via its getter, a subclass
        // overriding a getter changes this output too.
        return "ReceiverMinerRecordVO(serialno=" + this.getSerialno() + ", globalCode=" + this.getGlobalCode() + ", port=" + this.getPort() + ", farmCode=" + this.getFarmCode() + ", nucCode=" + this.getNucCode() + ", dna=" + this.getDna() + ", sn=" + this.getSn() + ", minerIp=" + this.getMinerIp() + ", scanTime=" + this.getScanTime() + ", majorv=" + this.getMajorv() + ", ver=" + this.getVer() + ", fanr=" + this.getFanr() + ", fan=" + this.getFan() + ", fanStatus=" + this.getFanStatus() + ", temp=" + this.getTemp() + ", tavg=" + this.getTavg() + ", tmax=" + this.getTmax() + ", elapsed=" + this.getElapsed() + ", hashbord=" + this.getHashbord() + ", ps=" + this.getPs() + ", mghs=" + this.getMghs() + ", hashboardStatus=" + this.getHashboardStatus() + ", mtmax=" + this.getMtmax() + ", mtavg=" + this.getMtavg() + ", pow_i2c=" + this.getPow_i2c() + ", dh=" + this.getDh() + ", ghsmm=" + this.getGhsmm() + ", ghsavg=" + this.getGhsavg() + ", ghsspd=" + this.getGhsspd() + ", dhspd=" + this.getDhspd() + ", mac=" + this.getMac() + ", pool=" + this.getPool() + ", worker=" + this.getWorker() + ", pools=" + this.getPools() + ", factoryCode=" + this.getFactoryCode() + ", shelfCode=" + this.getShelfCode() + ", seatCode=" + this.getSeatCode() + ", factoryUid=" + this.getFactoryUid() + ", shelfUid=" + this.getShelfUid() + ", seatUid=" + this.getSeatUid() + ", customerUid=" + this.getCustomerUid() + ", isEncrypt=" + this.getIsEncrypt() + ", hwtype=" + this.getHwtype() + ", swtype=" + this.getSwtype() + ", mvl=" + this.getMvl() + ", stm8=" + this.getStm8() + ", shelfStatus=" + this.getShelfStatus() + ", reason=" + this.getReason() + ", soft_off=" + this.getSoft_off() + ", poolMid=" + this.getPoolMid() + ", core=" + this.getCore() + ", ataopts2=" + this.getAtaopts2() + ", workMode=" + this.getWorkMode() + ", standardHash=" + this.getStandardHash() + ", efuse=" + this.getEfuse() + ", minerStatus=" + this.getMinerStatus() + ", sf=" + this.getSf() + ", factoryName=" + this.getFactoryName() + ", execTypeCode=" + this.getExecTypeCode() + ", hashBordValue=" + this.getHashBordValue() + ")";
    }
}
