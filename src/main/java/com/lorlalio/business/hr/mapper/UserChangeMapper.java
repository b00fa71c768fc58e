/*
 * Declares insert, update and delete statements keyed by user code, plus lookups that return
 * current maximum codes; the SQL lives in the MyBatis mapping. The int methods return the
 * affected-row count and the three String methods return single values. Several methods bind a
 * view object as vo and pass further unannotated arguments, which the SQL reaches through MyBatis
 * parameter naming. BaseOrgEntity is reused as its CRUD type.
 */
package com.lorlalio.business.hr.mapper;

import com.lorlalio.business.hr.bean.BaseOrgEntity;
import com.lorlalio.business.hrm.vo.UserAddVO;
import com.lorlalio.business.hrm.vo.UserCertificateVO;
import com.lorlalio.business.hrm.vo.UserChangeJobDetailVO;
import com.lorlalio.business.hrm.vo.UserChangeVO;
import com.lorlalio.business.hrm.vo.UserDegreesVO;
import com.lorlalio.business.hrm.vo.UserJobAddDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UserChangeMapper extends BaseCrudMapper<BaseOrgEntity> {

    /**
     * Returns the maximum as a String, which is null when the query yields no row, so callers must
     * parse it and handle null themselves.
     */
    String getMaxI9999(String userCode, String psnbAdd, String year);

    /**
     * The end time is passed separately from any view object, together with the user and record
     * codes that select the row.
     */
    int updateAbeEndTime(Date endTime, String userCode, String abeCode);

    int insertAbe(@Param("vo")UserChangeVO vo, String userCode, String pk);

    int updateA19EndTime(Date endTime, String userCode, String orgCode);

    /**
     * Besides the vo fields, this takes its own start time, key and organization-job value.
     */
    int insertA19(@Param("vo")  UserChangeVO vo, String userCode, Date startTime,
                  String pk, String orgJob);

    int updateA01(@Param("vo") UserChangeVO vo, String userCode);

    int updateA09(@Param("vo") UserChangeVO vo, String userCode);

    int updateA09JobState(@Param("vo") UserChangeJobDetailVO vo, String userCode);

    int insertA09(@Param("vo")UserJobAddDetailVO vo, String userCode, String orgCode);

    int usrToLzkInsert(String userCode);

    int usrToWpkInsert(String userCode);

    int usrToRetInsert(String userCode);

    int usrToSykInsert(String userCode);

    int sykToRetInsert(String userCode);

    int usrDelete(String userCode);

    int wpkDelete(String userCode);

    int lzkDelete(String userCode);

    int retDelete(String userCode);

    int skyDelete0(@Param("userCode") String userCode);

    int lzkToUsrInsert(String userCode);

    int wpkToUsrInsert(String userCode);

    int retToUsrInsert(String userCode);

    int sykToUsrInsert(String userCode);

    int lzkToWpkInsert(String userCode);

    int wpkToLzkInsert(String userCode);

    int retToLzkInsert(String userCode);

    int sykToLzkInsert(String userCode);

    /**
     * Like getMaxI9999 and getMaxUserNum, this returns the value as a String, and it is null when
     * no row comes back.
     */
    String getMaxUserCode();

    String getMaxUserNum();

    /**
     * Gender, age, type and the several code values are passed separately from the vo; because
     * they are Integer and String, callers may pass null.
     */
    int insertA01(@Param("vo")UserAddVO vo, String userCode, String orgCode, Integer gender, Integer age, Integer type,
                  String typeCode, String skillCode, String skillLevel);

    int insertA04(@Param("vo")UserDegreesVO vo, String userCode, String orgCode, String eductionLevel);

    int insertABD(@Param("vo") UserCertificateVO vo, String userCode, String orgCode, String certCode);
}
