/*
 * MyBatis mapper with a single delete of signature data by contract id.
 */
package com.lorlalio.business.signaturemanage.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SignatureRectMapper {

    void deleteContractSignatureData(@Param("contractId")Long contractId);
}
