/*
 * MyBatis mapper for PersonAiEntity that adds two read queries to the inherited CRUD methods:
 * certificate details looked up by a user name, and a list of all posts.
 */
package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.PersonAiEntity;
import com.lorlalio.business.certificate.vo.CertificateDetailVO;
import com.lorlalio.business.constructor.vo.GwjcdaVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 人员AiMapper
 */
@Mapper
public interface PersonAiMapper extends BaseCrudMapper<PersonAiEntity> {

    List<CertificateDetailVO> getCertificateDetailVOList(@Param("userName") String userName);

    List<GwjcdaVO> getAllPost();
}
