/*
 * Spring Data JPA repository for audit flows: finds one flow by number, lists flows with their
 * details for an audit group and status, and moves a flow out of status 1.
 */
package com.dorrevex.share.repositories.jpa.audit;

import com.dorrevex.share.common.entities.mysql.audit.AuditFlowTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface AuditFlowRepository extends BaseRepository<AuditFlowTable> {

    AuditFlowTable findByFlowNo(String flowNo);

    /**
     * Native join returning one map per flow and detail pair, keyed by the SQL aliases; a flow
     * with three matching detail rows comes back three times.
     */
    @Query(value = "SELECT f.flow_no as flowNo,d.flow_detail_no as flowDetailNo, f.title, d.audit_remark as message, f.add_user_uid as addUserUid,f.appro_status as approStatus, f.create_time as createTime\n" + "FROM m_audit_flow f LEFT JOIN m_audit_flow_detail d on f.flow_no =d.flow_no WHERE appro_status = :approStatus and audit_group_id=:auditGroupId ", nativeQuery = true)
    List<Map<String, Object>> queryAuditFlowByGroupIdAndStatus(Integer approStatus, String auditGroupId);

    /**
     * Changes only flows still in status 1, so repeating the call does nothing.
     */
    @Modifying
    @Query("update AuditFlowTable t set t.approStatus=:approStatus,t.updateTime=:updateTime where t.flowNo=:flowNo and t.approStatus=1 ")
    void updateAuditFlow(Integer approStatus, String flowNo, String updateTime);

}
