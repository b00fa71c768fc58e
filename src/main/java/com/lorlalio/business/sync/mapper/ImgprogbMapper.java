/*
 * MyBatis mapper for Imgprogb that adds a single-record batchInsert to the operations inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.sync.mapper;

import com.lorlalio.business.sync.bean.Imgprogb;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ImgprogbMapper extends BaseCrudMapper<Imgprogb> {

    boolean batchInsert(Imgprogb imgprogb);

}
