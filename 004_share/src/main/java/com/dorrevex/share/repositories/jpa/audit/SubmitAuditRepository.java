/*
 * Spring Data JPA repository for a user's submission rows, each keyed by resource type, request
 * type and content and carrying a submit status. Finders select by user and status, optionally by
 * type; parent_content links rows into a tree read one level at a time; bulk updates move statuses
 * and a batch delete removes rows by sequence number.
 */
package com.dorrevex.share.repositories.jpa.audit;

import com.dorrevex.share.common.entities.mysql.audit.SubmitAuditTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface SubmitAuditRepository extends BaseRepository<SubmitAuditTable> {


    /**
     * Single-result lookup across all users; more than one match makes Spring Data throw instead
     * of picking one.
     */
    SubmitAuditTable findByResourcesTypeAndAskTypeAndContent(Integer resourcesType, Integer askType, String content);

    SubmitAuditTable findByAddUserUidAndResourcesTypeAndAskTypeAndSubmitStatusAndContent(String addUserUid, Integer resourcesType, Integer askType, Integer submitStatus, String content);

    List<SubmitAuditTable> findByAddUserUidAndSubmitStatus(String addUserUid, Integer submitStatus);

    List<SubmitAuditTable> findByAddUserUidAndSubmitStatusAndResourcesType(String addUserUid, Integer submitStatus, Integer resourcesType);

    /**
     * Counts the user's status-1 rows per resource type and request type; for example three rows
     * with type 1 and request 2 yield one map with resourcesSum 3.
     */
    @Query(value = "SELECT add_user_uid as addUserUid,resources_type as resourcesType,ask_type as askType, count(1) resourcesSum FROM m_submit_audit WHERE add_user_uid = :addUserUid and submit_status =1 GROUP BY resources_type,add_user_uid,ask_type", nativeQuery = true)
    List<Map<String, Object>> querySumGroupByType(String addUserUid);

    /**
     * Runs in its own transaction that rolls back on any exception, checked ones included.
     */
    @Transactional(rollbackFor = Exception.class)
    @Modifying
    @Query("delete from SubmitAuditTable where sysSeqNum in :sysSeqNums ")
    void deleteBySysSeqNum(@Param("sysSeqNums") List<Long> sysSeqNums);

    /**
     * Top-level rows are those with no parent_content; their children come from
     * findSubsetUnSubmitAudit by passing a parent's content.
     */
    @Query(value = "select * from m_submit_audit where add_user_uid = :addUserUid and submit_status = :submitStatus and parent_content is null", nativeQuery = true)
    List<SubmitAuditTable> findTopUnSubmitAudit(String addUserUid, Integer submitStatus);

    @Query(value = "select * from m_submit_audit  where add_user_uid = :addUserUid and parent_content = :parentContent and submit_status = :submitStatus", nativeQuery = true)
    List<SubmitAuditTable> findSubsetUnSubmitAudit(String addUserUid, String parentContent, Integer submitStatus);
    
    /**
     * Moves every row of the user from oldStatus to newStatus in one statement and stamps
     * updateTime as text.
     */
    @Modifying
    @Query("update SubmitAuditTable t set t.submitStatus=:newStatus,t.updateTime=:updateTime where t.submitStatus=:oldStatus and  t.addUserUid=:addUserUid")
    void updateStatusForAddUserUid(Integer newStatus, String updateTime, Integer oldStatus, String addUserUid);

    /**
     * Matches type, request type and content with no user or status condition, so rows of every
     * user with that triple change.
     */
    @Modifying
    @Query("update SubmitAuditTable t set t.submitStatus=:submitStatus where t.resourcesType=:resourcesType and t.askType=:askType and t.content=:content ")
    void updateStatus(Integer submitStatus,Integer resourcesType, Integer askType,String content);
    

}
