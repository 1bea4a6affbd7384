/*
 * Holds one status record of an electric cabinet as a plain bean: an id, device and site
 * identifiers, per-phase and total electrical readings, four switch inputs and an update time.
 * Every reading and identifier is kept as text, and each String setter trims surrounding
 * whitespace before storing, while a null argument is stored as null. The id and update time are
 * stored exactly as passed. No method depends on another, so fields may be set in any order and
 * any of them may be left null.
 */
package com.dorrevex.share.common.vo;

import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs.
 */
public class ElectricCabinetStatusRecordVO {
    /**
     * Boxed Long, so an unsaved or unset record reports null here rather than 0.
     */
    private Long id;

    /**
     * Readings are Strings, so callers must parse them before arithmetic; compared as text, "10"
     * sorts before "9".
     */
    private String activePowerA;

    private String activePowerB;

    private String activePowerC;

    private String currentPhaseA;

    private String currentPhaseB;

    private String currentPhaseC;

    /**
     * Both device identifiers pass through the trimming setters, so lookups should compare against
     * trimmed keys.
     */
    private String devId;

    private String devUid;

    private String elecRatioCt;

    private String factoryUid;

    private String farmCode;

    private String frequency;

    private String positiveActiveEnergy;

    private String runStatus;

    /**
     * The four switch inputs are independent fields with identical handling; adding a fifth means
     * a new field, getter and setter.
     */
    private String switchInput1;

    private String switchInput2;

    private String switchInput3;

    private String switchInput4;

    private String totalActivePower;

    private String totalDistortionRateA;

    private String totalDistortionRateB;

    private String totalDistortionRateC;

    private String totalPowerFactor;

    /**
     * Only non-String field besides id, and the only one whose setter does no cleanup.
     */
    private Date updateTime;

    private String voltagePhaseA;

    private String voltagePhaseB;

    private String voltagePhaseC;

    public Long getId() {
        return id;
    }

    /**
     * Unlike the String setters, there is nothing to trim, so the value is stored as given, null
     * included.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getActivePowerA() {
        return activePowerA;
    }

    public void setActivePowerA(String activePowerA) {
        // Trimming means a value set as " 12.5 " is read back as "12.5"; the same pattern repeats
        // in every String setter below.
        this.activePowerA = activePowerA == null ? null : activePowerA.trim();
    }

    public String getActivePowerB() {
        return activePowerB;
    }

    public void setActivePowerB(String activePowerB) {
        this.activePowerB = activePowerB == null ? null : activePowerB.trim();
    }

    public String getActivePowerC() {
        return activePowerC;
    }

    public void setActivePowerC(String activePowerC) {
        this.activePowerC = activePowerC == null ? null : activePowerC.trim();
    }

    public String getCurrentPhaseA() {
        return currentPhaseA;
    }

    public void setCurrentPhaseA(String currentPhaseA) {
        this.currentPhaseA = currentPhaseA == null ? null : currentPhaseA.trim();
    }

    public String getCurrentPhaseB() {
        return currentPhaseB;
    }

    public void setCurrentPhaseB(String currentPhaseB) {
        this.currentPhaseB = currentPhaseB == null ? null : currentPhaseB.trim();
    }

    public String getCurrentPhaseC() {
        return currentPhaseC;
    }

    public void setCurrentPhaseC(String currentPhaseC) {
        this.currentPhaseC = currentPhaseC == null ? null : currentPhaseC.trim();
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        // Trimming here affects identity: " D1" and "D1" become the same stored id.
        this.devId = devId == null ? null : devId.trim();
    }

    public String getDevUid() {
        return devUid;
    }

    public void setDevUid(String devUid) {
        this.devUid = devUid == null ? null : devUid.trim();
    }

    public String getElecRatioCt() {
        return elecRatioCt;
    }

    public void setElecRatioCt(String elecRatioCt) {
        this.elecRatioCt = elecRatioCt == null ? null : elecRatioCt.trim();
    }

    public String getFactoryUid() {
        return factoryUid;
    }

    public void setFactoryUid(String factoryUid) {
        this.factoryUid = factoryUid == null ? null : factoryUid.trim();
    }

    public String getFarmCode() {
        return farmCode;
    }

    public void setFarmCode(String farmCode) {
        this.farmCode = farmCode == null ? null : farmCode.trim();
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency == null ? null : frequency.trim();
    }

    public String getPositiveActiveEnergy() {
        return positiveActiveEnergy;
    }

    public void setPositiveActiveEnergy(String positiveActiveEnergy) {
        this.positiveActiveEnergy = positiveActiveEnergy == null ? null : positiveActiveEnergy.trim();
    }

    public String getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus == null ? null : runStatus.trim();
    }

    public String getSwitchInput1() {
        return switchInput1;
    }

    public void setSwitchInput1(String switchInput1) {
        this.switchInput1 = switchInput1 == null ? null : switchInput1.trim();
    }

    public String getSwitchInput2() {
        return switchInput2;
    }

    public void setSwitchInput2(String switchInput2) {
        this.switchInput2 = switchInput2 == null ? null : switchInput2.trim();
    }

    public String getSwitchInput3() {
        return switchInput3;
    }

    public void setSwitchInput3(String switchInput3) {
        this.switchInput3 = switchInput3 == null ? null : switchInput3.trim();
    }

    public String getSwitchInput4() {
        return switchInput4;
    }

    public void setSwitchInput4(String switchInput4) {
        this.switchInput4 = switchInput4 == null ? null : switchInput4.trim();
    }

    public String getTotalActivePower() {
        return totalActivePower;
    }

    public void setTotalActivePower(String totalActivePower) {
        this.totalActivePower = totalActivePower == null ? null : totalActivePower.trim();
    }

    public String getTotalDistortionRateA() {
        return totalDistortionRateA;
    }

    public void setTotalDistortionRateA(String totalDistortionRateA) {
        this.totalDistortionRateA = totalDistortionRateA == null ? null : totalDistortionRateA.trim();
    }

    public String getTotalDistortionRateB() {
        return totalDistortionRateB;
    }

    public void setTotalDistortionRateB(String totalDistortionRateB) {
        this.totalDistortionRateB = totalDistortionRateB == null ? null : totalDistortionRateB.trim();
    }

    public String getTotalDistortionRateC() {
        return totalDistortionRateC;
    }

    public void setTotalDistortionRateC(String totalDistortionRateC) {
        this.totalDistortionRateC = totalDistortionRateC == null ? null : totalDistortionRateC.trim();
    }

    public String getTotalPowerFactor() {
        return totalPowerFactor;
    }

    public void setTotalPowerFactor(String totalPowerFactor) {
        this.totalPowerFactor = totalPowerFactor == null ? null : totalPowerFactor.trim();
    }

    public Date getUpdateTime() {
        // Returns the stored Date object itself, so a caller that mutates it changes this record's
        // time as well.
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        // Keeps a reference to the caller's Date, so later changes to that object show through
        // getUpdateTime.
        this.updateTime = updateTime;
    }

    public String getVoltagePhaseA() {
        return voltagePhaseA;
    }

    public void setVoltagePhaseA(String voltagePhaseA) {
        this.voltagePhaseA = voltagePhaseA == null ? null : voltagePhaseA.trim();
    }

    public String getVoltagePhaseB() {
        return voltagePhaseB;
    }

    public void setVoltagePhaseB(String voltagePhaseB) {
        this.voltagePhaseB = voltagePhaseB == null ? null : voltagePhaseB.trim();
    }

    public String getVoltagePhaseC() {
        return voltagePhaseC;
    }

    public void setVoltagePhaseC(String voltagePhaseC) {
        // Last of the three voltage setters, and it trims like the current and power setters
        // above.
        this.voltagePhaseC = voltagePhaseC == null ? null : voltagePhaseC.trim();
    }
}
