package com.lorlalio.business.sealm.mapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The seal state of the contracts that seal applies name.
 */
@Mapper
public interface ZcyysqSignatureMapper {

    /** 施工合同印章下发: the construction contract's seal is issued at that time by that apply. */
    int updateSghtStatus(@Param("htId") Long htId, @Param("date") Date date, @Param("id") Long id);
}
