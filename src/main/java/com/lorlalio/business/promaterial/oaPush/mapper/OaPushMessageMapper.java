/*
 * Data access for OaPushMessageEntity, plus lookups of message views by thisId, by user code or
 * all at once, of every user code, and between system and user codes.
 */
package com.lorlalio.business.promaterial.oaPush.mapper;

import com.lorlalio.business.promaterial.oaPush.bean.OaPushMessageEntity;
import com.lorlalio.business.promaterial.oaPush.vo.OaPushMessageVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import feign.Param;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OaPushMessageMapper extends BaseCrudMapper<OaPushMessageEntity> {

    OaPushMessageVO getMessageByThisId(@Param("thisId")String thisId);
    List<OaPushMessageVO> getMessageList(@Param("userCode")String userCode);
    List<OaPushMessageVO> getAllMessageList();

    /**
     * The result becomes the OA creator or receiver code in oaPushMessage, and a null result is
     * sent there as an empty string.
     */
    String getCodeBySysCode(@Param("sysCode")String syscode);

    String getSysCodeByCode(@Param("userCode")String code);

    List<String> getUserCodeList();

}
