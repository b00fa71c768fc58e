/*
 * MyBatis mapper for GrapCut that extends BaseCrudMapper with one custom insert, batchInsert,
 * which takes a single record.
 */
package com.lorlalio.business.sync.mapper;

import com.lorlalio.business.sync.bean.GrapCut;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface GrapCutMapper extends BaseCrudMapper<GrapCut> {

    boolean batchInsert(GrapCut grapCut);

}
