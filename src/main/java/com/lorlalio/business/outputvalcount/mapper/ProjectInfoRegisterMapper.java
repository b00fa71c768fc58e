/*
 * Extends the BaseCrudMapper operations for project info register rows with paged listings and
 * lookups of three child record types: examine, dispute and communication. Each child row links to
 * a register row through zhu_id. The inline child queries choose registers by sharing a
 * create_date with a given register id. The ids-based variants instead take an explicit list bound
 * as ids. A direct query reads registers in a named schema by dr = 0, project_id and check_status.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.outputvalcount.bean.ProjectInfoRegisterEntity;
import com.lorlalio.business.outputvalcount.vo.ProjectInfoRegisterCommunicationVO;
import com.lorlalio.business.outputvalcount.vo.ProjectInfoRegisterDisputeVO;
import com.lorlalio.business.outputvalcount.vo.ProjectInfoRegisterExamineVO;
import com.lorlalio.business.outputvalcount.vo.ProjectInfoRegisterVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ProjectInfoRegisterMapper extends BaseCrudMapper<ProjectInfoRegisterEntity> {

    /**
     * Counts register rows per create_date for bill_state 0, 1 or 3 and dr = 0, with the newest
     * date first. Paging applies to these grouped rows, so a page covers dates rather than single
     * registers.
     */
    @Select("SELECT id,create_date,COUNT(*) count FROM `t_project_info_register`\n" +
            "where bill_state in (1,3,0)\n" +
            "and dr = 0\n" +
            "GROUP BY create_date\n" +
            "ORDER BY create_date desc")
    List<ProjectInfoRegisterVO> getProduction(Page<ProjectInfoRegisterVO> page);

    /**
     * Looks up the given register's create_date and collects every register id with that same
     * date. It then returns the undeleted examine rows attached to any of those ids, with the
     * register name aliased project_name1. For example, if registers 7 and 8 share a date, passing
     * 7 returns examine rows for both, while an unknown id returns an empty list.
     */
    @Select("select e1.*,r3.project_name as project_name1 from t_project_info_register_examine e1\n" +
            "LEFT JOIN t_project_info_register r3\n" +
            "on e1.zhu_id = r3.id\n" +
            "where e1.dr = 0\n" +
            "and e1.zhu_id in \n" +
            "(select id from `t_project_info_register` r1\n" +
            "where r1.create_date in \n" +
            "(SELECT r2.create_date FROM `t_project_info_register` r2\n" +
            "where r2.id = #{id}) )")
    List<ProjectInfoRegisterExamineVO> getExamine(Long id);

    /**
     * Uses the same date-sharing selection as getExamine over dispute rows, but keeps the register
     * name as project_name.
     */
    @Select("select e1.*,r3.project_name from t_project_info_register_dispute e1\n" +
            "LEFT JOIN t_project_info_register r3\n" +
            "on e1.zhu_id = r3.id\n" +
            "where e1.dr = 0\n" +
            "and e1.zhu_id in \n" +
            "(select id from `t_project_info_register` r1\n" +
            "where r1.create_date in \n" +
            "(SELECT r2.create_date FROM `t_project_info_register` r2\n" +
            "where r2.id = #{id}) )")
    List<ProjectInfoRegisterDisputeVO> getDispute(Long id);

    /**
     * Uses the same date-sharing selection over communication rows, also returning project_name
     * unaliased.
     */
    @Select("select e1.*,r3.project_name from t_project_info_register_communication e1\n" +
            "LEFT JOIN t_project_info_register r3\n" +
            "on e1.zhu_id = r3.id\n" +
            "where e1.dr = 0\n" +
            "and e1.zhu_id in \n" +
            "(select id from `t_project_info_register` r1\n" +
            "where r1.create_date in \n" +
            "(SELECT r2.create_date FROM `t_project_info_register` r2\n" +
            "where r2.id = #{id}) )")
    List<ProjectInfoRegisterCommunicationVO> getCommunication(Long id);

    List<ProjectInfoRegisterVO> getProjectNum(Page<ProjectInfoRegisterVO> page);

    /*查询项目日报*/
    @Select("SELECT * FROM `zzyj-outputvalcount`.`t_project_info_register` where dr = 0 and project_id = #{projectId} and check_status = #{checkStatus}")
    List<ProjectInfoRegisterVO> queryProjectInfoRegisterList(Long projectId, String checkStatus);

    /*查询 通知-审批管理*/
    List<ProjectInfoRegisterExamineVO> queryProjectInfoExamineList(@Param("ids") List<Long> ids);

    /*查询 通知-争议索赔*/
    List<ProjectInfoRegisterDisputeVO> queryProjectInfoDisputeList(@Param("ids") List<Long> ids);

    /*查询 通知-项目文书往来*/
    List<ProjectInfoRegisterCommunicationVO> queryProjectInfoCommunicationList(@Param("ids") List<Long> ids);

    List<ProjectInfoRegisterVO> queryListPage(Page<ProjectInfoRegisterVO> objectPage,@Param("ew") QueryWrapper queryWrapper, @Param("ids") List<Long> list);

    /**
     * Follows the same paging and wrapper pattern as queryListPage, but without the id list.
     */
    List<ProjectInfoRegisterVO> queryReport(Page<ProjectInfoRegisterVO> objectPage,@Param("ew") QueryWrapper queryWrapper);

}
