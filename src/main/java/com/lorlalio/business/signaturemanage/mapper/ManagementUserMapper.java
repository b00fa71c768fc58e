/*
 * MyBatis mapper for seal user rows. Beyond the inherited CRUD it adds a bulk delete by id list
 * and a read of user views by source seal ids.
 */
package com.lorlalio.business.signaturemanage.mapper;

import com.lorlalio.business.signaturemanage.bean.ManagementUserEntity;
import com.lorlalio.business.signaturemanage.vo.ManagementUserVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 印章使用人 Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface ManagementUserMapper extends BaseCrudMapper<ManagementUserEntity> {

    void deleteUserByIdList(@Param("idList")List<Long> idList);

    List<ManagementUserVO> getBySourceSealIds(@Param("sourceSealIds") List<Long> sourceSealIds);
}
