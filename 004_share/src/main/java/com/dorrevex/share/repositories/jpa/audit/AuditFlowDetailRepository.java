/*
 * Spring Data JPA repository for audit flow detail rows: it looks them up by their own number or
 * by their flow's number, and records an audit decision with a guarded bulk update.
 */
package com.dorrevex.share.repositories.jpa.audit;

import com.dorrevex.share.common.entities.mysql.audit.AuditFlowDetailTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface AuditFlowDetailRepository extends BaseRepository<AuditFlowDetailTable> {

    AuditFlowDetailTable findByFlowDetailNo(String flowDetailNo);

    List<AuditFlowDetailTable> findByFlowNo(String flowNo);

    /**
     * Writes the decision only while audit_status is still 2, so a repeat call on the same detail
     * changes nothing; as a bulk update it needs the caller's transaction and leaves already
     * loaded entities stale.
     */
    @Modifying
    @Query("update AuditFlowDetailTable t set t.auditStatus=:auditStatus,t.auditOpinion=:auditOpinion," +
            "t.auditUserUid=:auditUserUid,t.auditTime=:auditTime where t.flowDetailNo=:flowDetailNo and t.auditStatus=2")
    void updateAuditFlowDetailTable(Integer auditStatus, String auditOpinion, String auditUserUid, String flowDetailNo,
        LocalDateTime auditTime);

}
