/*
 * MyBatis mapper for template detail rows, adding a query for a template's top-level items to the
 * inherited CRUD.
 */
package com.lorlalio.business.tender.expert.mapper;

import com.lorlalio.business.tender.expert.bean.TemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface TemplateDetailMapper extends BaseCrudMapper<TemplateDetailEntity> {
  //查询第一层数据
  @Select("SELECT * FROM `ejc_tender_expert_template_detail` WHERE template_id = #{templateId} and dr =0 and parent_id  is null")
  List<TemplateDetailEntity> selectTemplateList(Long templateId);
}
