/*
 * Holds one string of execution IPs under an execFlag key; LastExecIpRecordMemoryRepository keeps
 * these records in memory, keyed by execFlag.
 */
package com.dorrevex.share.common.entities.redis.minerdata;

import java.io.Serializable;

import org.springframework.data.annotation.Id;

public class LastExceIpRecord implements Serializable {

    @Id
    private String execFlag;
    private String execIps;

    public LastExceIpRecord(String execFlag, String execIps) {
        this.execFlag = execFlag;
        this.execIps = execIps;
    }

    public LastExceIpRecord() {
    }

    public String getExecFlag() {
        return execFlag;
    }

    public void setExecFlag(String execFlag) {
        this.execFlag = execFlag;
    }

    public String getExecIps() {
        return execIps;
    }

    public void setExecIps(String execIps) {
        this.execIps = execIps;
    }

    @Override
    public String toString() {
        return "LastExceIpRecord{" +
                "execFlag='" + this.execFlag + '\'' +
                ", execIps='" + this.execIps + '\'' +
                '}';
    }
}
