package com.lorlalio.business.quatity.model.res;

import com.lorlalio.business.quatity.model.vo.BaseInfoVo;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.sql.Date;

/**
 * Equality here includes the inherited BaseVO fields. Jackson writes fbrq as yyyy-MM-dd in GMT+8,
 * so an instant near midnight in another zone can show the neighbouring day. Codes such as zt and
 * zdzw are strings, so compare them with "1", not 1.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SysDocInstitutionalLibRes extends BaseVO {

    /** 类型 制度 标准 */
    private String type;
    /** 标准来源 */
    private String origin;
    /** 制度分类/标准分类 */
    private String zdfl;
    /** 制度级别/标准等级 */
    private String zdfj;
    /** 标准编码 */
    private BaseInfoVo bzbm;
    /** 主编单位 */
    private BaseInfoVo bzdw;
    /** 制度/标准名称  */
    private String zdbt;
    /** 制度等级 */
    private String zddj;
    /** 1:制订 4:修订 */
    private String zdzw;
    /** 版本编码 */
    private String zdbb;
    /** 发文号 */
    private String fwh;
    /** 制度编码 */
    private String zdbm;
    /** 发布日期 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date fbrq;
    /** 实施机构 */
    private String syjg;
    /** 审批机构 */
    private String spjg;
    /** 0 待审批 1 生效 2 作废 3 审批不通过 4 挂起 */
    private String zt;
    /** 收集制度源 */
    private String sjzdly;
    /** 制度文件版本 */
    private String gsbb;
    /** 主管所领导 */
    private String zgs;
    /** 分管所领导 */
    private String fgs;
    /** 主管部长 */
    private String zgxm;
    /** 管理条线 */
    private String gltx;
    /** 部门  部门名称 */
    private String bm;

    /** 制定人 */
    private String preparedUserCode;

    /** 所属组织 */
    private Long orgId;

    /** 所属组织 */
    private String orgName;

    /** 上级组织Id */
    private Long parentOrgId;

    /** 上级组织名称 */
    private String parentOrgName;

}
