package com.lorlalio.business.progress.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.plan.vo.BaseDetailVO;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A node of a progress plan (total, year, month, week plan, execution plan): its place in the
 * plan's tree (parentId, tid, code, structCode: the codes from the root joined by "@@"), its
 * dates, links and constraint as the scheduling tool has them, and its responsible person.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProgressDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** The plan the node belongs to. */
    @TableField("progress_id")
    private Long progressId;

    @TableField("project_id")
    private Long projectId;

    @TableField("parent_id")
    private Long parentId;

    @TableField("tid")
    private Integer tid;

    @TableField("code")
    private String code;

    @TableField("struct_code")
    private String structCode;

    @TableField("name")
    private String name;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("start")
    private Date start;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("finish")
    private Date finish;

    /** The plan that pushed the node (PlanConstant); none on a plan's own nodes. */
    @TableField("plan_state")
    private Integer planState;

    /** The node of the plan bill it came from. */
    @TableField("source_bid")
    private Long sourceBid;

    /** The links to the node's predecessors (JSON: PredecessorUID, TaskUID). */
    @TableField("predecessor_link")
    private String predecessorLink;

    /** The resources assigned to the node (JSON: TaskUID). */
    @TableField("assignments")
    private String assignments;

    @TableField("constraint_type")
    private Integer constraintType;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("constraint_date")
    private Date constraintDate;

    @TableField("fixed_date")
    private Integer fixedDate;

    @TableField("percent_complete")
    private Integer percentComplete;

    @TableField("resource_num")
    private BigDecimal resourceNum;

    @TableField("bim_ids")
    private String bimIds;

    @TableField("bim_detail_ids")
    private String bimDetailIds;

    @TableField("state")
    private Integer state;

    @TableField("type")
    private Integer type;

    /** 责任人 of the node. */
    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;

    /** Roots of a plan tree carry this parent id. */
    public static final Long ROOT_PARENT_ID = -1L;

    /**
     * The node as its tree page shows it: uid and parentTaskUID from the id and parent id, the
     * stored predecessor links and assignments parsed.
     */
    protected static <V extends BaseDetailVO> V toVo(ProgressDetailEntity entity, Class<V> voClass) {
        JSONObject json = (JSONObject) JSONObject.toJSON(entity);
        json.remove("predecessorLink");
        json.remove("assignments");
        V vo = json.toJavaObject(voClass);
        vo.setUid(String.valueOf(entity.getId()));
        vo.setParentTaskUID(entity.getParentId() == null || ROOT_PARENT_ID.equals(entity.getParentId()) ? null
                : String.valueOf(entity.getParentId()));
        vo.setPredecessorLink(JSONArray.parseArray(entity.getPredecessorLink()));
        vo.setAssignments(JSONArray.parseArray(entity.getAssignments()));
        return vo;
    }

    /** The node of a tree page as a row: the reverse of toVo. */
    protected static <E extends ProgressDetailEntity> E toEntity(BaseDetailVO vo, Class<E> entityClass) {
        JSONObject json = (JSONObject) JSONObject.toJSON(vo);
        json.remove("predecessorLink");
        json.remove("assignments");
        json.remove("children");
        E entity = json.toJavaObject(entityClass);
        if (vo.getUid() != null && !vo.getUid().isEmpty()) {
            entity.setId(Long.valueOf(vo.getUid()));
        }
        entity.setParentId(vo.getParentTaskUID() == null || vo.getParentTaskUID().isEmpty() ? ROOT_PARENT_ID
                : Long.valueOf(vo.getParentTaskUID()));
        entity.setPredecessorLink(vo.getPredecessorLink() == null ? null : vo.getPredecessorLink().toJSONString());
        entity.setAssignments(vo.getAssignments() == null ? null : vo.getAssignments().toJSONString());
        return entity;
    }
}
