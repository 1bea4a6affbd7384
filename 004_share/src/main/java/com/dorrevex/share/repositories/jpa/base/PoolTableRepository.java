/*
 * Queries pool rows by poolMid, farm code, status, ERP status, pool type or client user, and
 * updates a pool's audit status.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.PoolTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface  PoolTableRepository extends BaseRepository<PoolTable> {
    public PoolTable findByPoolMid(String poolMid);

    /**
     * Single result per farm code: null when none matches, and an exception when the farm has
     * several pools.
     */
    public PoolTable findByFarmCode(String farmCode);

    public PoolTable findByPoolMidAndStatus(String poolMid,Integer status);

    public PoolTable findByFarmCodeAndStatus(String farmCode,Integer status);

    public List<PoolTable> findByFarmCodeInAndStatus(List<String> farmCodes,Integer status);

    public List<PoolTable> findAllByStatus(int status);

    public List<PoolTable> findAllByErpStatus(int erpStatus);

    public List<PoolTable> findAllByStatusAndPoolType(int status, int poolType);

    public List<PoolTable> findAllByPoolType(int poolType);

    public List<PoolTable> findAllByPoolTypeAndStatus(int poolType,Integer status);

    public List<PoolTable> findAllByPoolMidIn(List<String> poolMids);

    /**
     * Like uses the name as given; add '%' to match partially.
     */
    public List<PoolTable> findAllByClientUserNameLikeAndStatus(String clientUserName,Integer status);

    public List<PoolTable> findAllByClientUserMidAndStatus(String clientUserMid,Integer status);

    /**
     * JPQL bulk update that bypasses the persistence context, so PoolTable instances already
     * loaded keep their old auditStatus. Unlike the deletes elsewhere in this package, it declares
     * no transaction of its own.
     */
    @Query(value = "update PoolTable t set t.auditStatus=:auditStatus  where t.poolMid=:poolMid ")
    @Modifying
    void updateAuditStatus(Integer auditStatus, String poolMid);
}
