/*
 * A MyBatis mapper typed on the task-history entity that adds one lookup returning the CorpVO rows
 * linked to a given user id.
 */
package com.lorlalio.business.bpmana.mapper;

import com.lorlalio.business.bpmana.bean.BpmUserAnaEntity;
import com.lorlalio.business.bpmana.vo.CorpVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CorpTreeMapper extends BaseCrudMapper<BpmUserAnaEntity>{

    List<CorpVO> getCorpByPkUser(String userId);
}
