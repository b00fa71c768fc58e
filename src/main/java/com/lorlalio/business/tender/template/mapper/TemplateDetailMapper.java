/*
 * Provides the generic CRUD mapper for detail rows, plus one annotated query that fetches a
 * template's detail rows.
 */
package com.lorlalio.business.tender.template.mapper;

import com.lorlalio.business.tender.template.bean.TemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface TemplateDetailMapper extends BaseCrudMapper<TemplateDetailEntity> {
    /**
     * Returns only rows with the given template_id whose dr column is 0, as a list that is empty
     * when none match.
     */
    @Select("SELECT * FROM `ejc_tender_scoring_template_detail` WHERE template_id = #{templateId} and dr =0")
    List<TemplateDetailEntity> selectTemplateList(Long templateId);
}
