package com.lorlalio.business.doc.mapper;

import com.lorlalio.business.doc.bean.KbmCollectDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 收藏明细
 */
@Mapper
public interface KbmCollectDetailMapper extends BaseCrudMapper<KbmCollectDetailEntity> {

}
