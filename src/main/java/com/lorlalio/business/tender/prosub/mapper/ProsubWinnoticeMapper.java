package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubWinnoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubWinnoticeMapper
 * @Description 分包项目招标中标通知书Mapper
 **/
@Mapper
public interface ProsubWinnoticeMapper extends BaseCrudMapper<ProsubWinnoticeEntity> {

}
