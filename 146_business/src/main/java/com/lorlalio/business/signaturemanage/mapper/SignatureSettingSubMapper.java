/*
 * MyBatis mapper for the default-signature child rows. On top of the inherited CRUD it adds a bulk
 * delete by a list of ids, and a read of view objects for several unit ids filtered by a source
 * status string.
 */
package com.lorlalio.business.signaturemanage.mapper;

import com.lorlalio.business.signaturemanage.bean.SignatureSettingSubEntity;
import com.lorlalio.business.signaturemanage.vo.SignatureSettingSubVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 默认签章子表  Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface SignatureSettingSubMapper extends BaseCrudMapper<SignatureSettingSubEntity> {

    void deleteUserByIdList(@Param("idList") List<Long> idList);

    List<SignatureSettingSubVO> getByUnitIds(@Param("unitIds") List<Long> unitIds, @Param("sourceStatus") String sourceStatus);
}
