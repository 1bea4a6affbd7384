/*
 * Spring Data JPA repository for bills, found by bill mid, client, or farm and billing period.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.client.MBill;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MBillRepository extends BaseRepository<MBill> {

    /**
     * findFirst returns the first match instead of throwing when mids repeat.
     */
    MBill findFirstByBillMid(String billMid);

    List<MBill> findAllByClientUserMid(String clientUserMid);

    /**
     * Period bounds are compared as exact strings.
     */
    List<MBill> findAllByFarmCodeAndPeriodStartAndPeriodEnd(String farmCode, String periodStart, String periodEnd);


}
