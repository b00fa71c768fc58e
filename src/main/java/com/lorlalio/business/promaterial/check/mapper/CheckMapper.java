/*
 * MyBatis mapper for CheckEntity that adds four queries to the BaseCrudMapper operations, each
 * binding its arguments by name through @Param for the mapped statements. They return detail rows
 * for a contract and check, source summaries filtered by supplier, organisation ids and a date
 * string, and a project's newest checks.
 */
package com.lorlalio.business.promaterial.check.mapper;

import com.lorlalio.business.promaterial.check.bean.CheckEntity;
import com.lorlalio.business.promaterial.check.vo.CheckDetailVO;
import com.lorlalio.business.promaterial.check.vo.CheckVO;
import com.lorlalio.business.pro.rmat.vo.SourceBliVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckMapper extends BaseCrudMapper<CheckEntity> {
    List<CheckDetailVO> getDetail(@Param("contractId") Long contractId, @Param("checkId") Long checkId);
    /**
     * dateIn is a String rather than a Date, so callers hand it over already formatted; orgIds is
     * bound as one whole list under a single name.
     */
    SourceBliVO getSourceBliVO(@Param("supplierId") Long supplierId, @Param("orgIds")List<Long> orgIds, @Param("dateIn")String dateIn);


    /**
     * Takes the same three parameters as getSourceBliVO but maps to a statement of its own.
     */
    SourceBliVO getConcreteSourceBliVO(@Param("supplierId") Long supplierId, @Param("orgIds") List<Long> orgIds, @Param("dateIn") String dateIn);

    /**
     * The project's latest checks, newest first, with the fields the image wall shows.
     */
    List<CheckVO> getNewestCheck(@Param("projectId") Long projectId);
}
