/*
 * Holds one farm contact's id, name, mobile and email as a mutable bean; FarmInfoCacheResult keeps
 * a list of these, and toString prints all four fields.
 */
package com.dorrevex.share.model.cache;

/**
 * Equality falls back to Object identity, so duplicate contacts with equal fields are not merged
 * in sets.
 */
public class FarmPersonCacheResult {

    private static final long serialVersionUID = 1L;
    /**
     * 矿场联系人id
     */
    private Long farmPersonId;

    /**
     * 联系人姓名
     */
    private String personName;

    /**
     * 联系人手机号
     */
    private String personMobile;

    /**
     * 联系人邮箱
     */
    private String personEmail;

    public Long getFarmPersonId() {
        return this.farmPersonId;
    }

    public String getPersonName() {
        return this.personName;
    }

    public String getPersonMobile() {
        return this.personMobile;
    }

    public String getPersonEmail() {
        return this.personEmail;
    }

    public void setFarmPersonId(final Long farmPersonId) {
        this.farmPersonId = farmPersonId;
    }

    public void setPersonName(final String personName) {
        this.personName = personName;
    }

    public void setPersonMobile(final String personMobile) {
        this.personMobile = personMobile;
    }

    public void setPersonEmail(final String personEmail) {
        this.personEmail = personEmail;
    }

    @Override
    public String toString() {
        // Prints name, mobile and email in full, so logging an instance writes these contact
        // details to the log.
        return "FarmPersonCacheResult(farmPersonId=" + this.getFarmPersonId() + ", personName=" + this.getPersonName() + ", personMobile=" + this.getPersonMobile() + ", personEmail=" + this.getPersonEmail() + ")";
    }
}
