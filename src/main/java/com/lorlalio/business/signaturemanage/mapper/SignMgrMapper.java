/*
 * MyBatis mapper for signature management records that adds a single-record read by contract id.
 */
package com.lorlalio.business.signaturemanage.mapper;

import com.lorlalio.business.signaturemanage.bean.SignMgrEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 电子签章管理 Mapper 接口
 *
 *
 */
@Mapper
public interface SignMgrMapper extends BaseCrudMapper<SignMgrEntity> {

    /**
     * The single-entity return means no row gives null and several rows make MyBatis throw
     * TooManyResultsException.
     */
    SignMgrEntity selectBycontractId(@Param("contractId") Long contractId);

}
