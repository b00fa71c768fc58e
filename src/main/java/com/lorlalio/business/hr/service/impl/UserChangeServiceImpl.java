/*
 * Applies personnel events to the HR tables: post changes, adding and removing part-time posts,
 * departures, new hires and moves of a person between personnel libraries. Each table name is a
 * library prefix plus a suffix such as ABE, A19, A09, A01 or A00. Each public method resolves the
 * prefix from a library label with getTableName, reads the person's current max I9999 for the
 * target table (null becomes "1") and passes it to a mapper insert. Each method runs in one
 * transaction that rolls back when an exception escapes, so copy-then-delete moves and record
 * writes succeed or fail together. Hiring also pulls attachments from the file service and stores
 * their bytes in A00. Several methods mutate the VO they receive, notably by joining department
 * names onto organization names.
 */
package com.lorlalio.business.hr.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.hr.bean.BaseOrgEntity;
import com.lorlalio.business.hr.bean.UserFileEntity;
import com.lorlalio.business.hr.mapper.UserChangeMapper;
import com.lorlalio.business.hr.mapper.UserFileMapper;
import com.lorlalio.business.hr.service.IUserChangeService;
import com.lorlalio.business.hrm.vo.UserAddJobVO;
import com.lorlalio.business.hrm.vo.UserAddVO;
import com.lorlalio.business.hrm.vo.UserCertificateVO;
import com.lorlalio.business.hrm.vo.UserChangeJobDetailVO;
import com.lorlalio.business.hrm.vo.UserChangeVO;
import com.lorlalio.business.hrm.vo.UserDegreesVO;
import com.lorlalio.business.hrm.vo.UserExperienceVO;
import com.lorlalio.business.hrm.vo.UserFileVO;
import com.lorlalio.business.hrm.vo.UserJobAddDetailVO;
import com.lorlalio.business.hrm.vo.UserJobAddVO;
import com.lorlalio.business.hrm.vo.UserTurnBaseVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import feign.Response;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.poi.util.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service registered as hrUserChangeService; every public effect method returns a fixed
 * completion message string.
 */
@Service("hrUserChangeService")
public class UserChangeServiceImpl extends BaseServiceImpl<UserChangeMapper, BaseOrgEntity> implements IUserChangeService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Does every read and write except the A00 file rows; table names reach it as strings built
     * from the library prefix.
     */
    @Autowired
    private UserChangeMapper mapper;

    /**
     * Used only for the A00 file inserts made while hiring.
     */
    @Autowired
    private UserFileMapper fileMapper;

    /**
     * Lists attachments by source id and downloads their content; used only in userAddEffect.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Closes the person's open ABE and A19 records at changeTime, then writes new ABE and A19
     * records and the A01 update dated one day later, and marks the listed A09 posts.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String userChangeEffect(UserChangeVO vo) {
        String tableName = getTableName(vo.getTableName());
        //处理abe 得到最大的i9999
        String maxI9999 = mapper.getMaxI9999(tableName + "ABE", "A0100", vo.getUserCode());
        // A person with no ABE rows yields null, which becomes "1"; the value is read before the
        // end-time update and the insert below.
        maxI9999 = maxI9999 == null ? "1" : maxI9999;
        //修改abe异动的结束时间
        mapper.updateAbeEndTime(vo.getChangeTime(), vo.getUserCode(), tableName + "ABE");
        logger.info("abe修改异动结束时间为空数据：{}", vo.getUserCode());
        //修改A19的结束时间
        mapper.updateA19EndTime(vo.getChangeTime(), vo.getUserCode(), tableName + "A19");
        logger.info("A19修改结束时间为空数据：{}", vo.getUserCode());
        //插入abe的新异动信息
        Calendar cal = Calendar.getInstance();
        // Shifts changeTime forward one day on vo itself, so the caller sees the shifted date and
        // the new ABE, A19 and A01 data start the day after the closed records end; Calendar
        // carries over month and year, so the last day of a month becomes the first of the next.
        cal.setTime(vo.getChangeTime());
        cal.add(Calendar.DATE, 1);
        vo.setChangeTime(cal.getTime());
        // Writes the joined org+dept names back into vo, so both insertAbe and the later updateA01
        // receive the joined values.
        vo.setNewOrgName(vo.getNewOrgName() + vo.getNewDeptName());
        vo.setOldOrgName(vo.getOldOrgName() + vo.getOldDeptName());
        mapper.insertAbe(vo, maxI9999, tableName + "ABE");
        logger.info("abe增加一条新的异动信息：{}", vo.getUserCode());
        //插入新的A19
        String maxI99991 = mapper.getMaxI9999(tableName + "A19", "A0100", vo.getUserCode());
        // Read after the end-time update and before the A19 insert, with the same null-to-"1"
        // default.
        maxI99991 = maxI99991 == null ? "1" : maxI99991;
        mapper.insertA19(vo, maxI99991, null,"", tableName + "A19");
        logger.info("A19增加一条新的工作经历：{}", vo.getUserCode());
        //修改A09的状态
        List<UserChangeJobDetailVO> userChangeJobDetailList = vo.getUserChangeJobDetailList();
        // A null or empty list skips this step; only details whose jobState equals "1" are
        // updated, and other values are ignored.
        if (CollectionUtils.isNotEmpty(userChangeJobDetailList)) {
            for (UserChangeJobDetailVO userChangeJobDetailVO : userChangeJobDetailList) {
                if ("1".equals(userChangeJobDetailVO.getJobState())) {
                    mapper.updateA09JobState(userChangeJobDetailVO, tableName + "A09");
                }
            }
        }
        //修改A01部门机构信息
        mapper.updateA01(vo, tableName + "A01");
        logger.info("A01保存修改A01：{}", vo.getUserCode());
        return "异动数据处理完成！";
    }


    /**
     * Inserts one A09 row per detail, keyed by each detail's own user code, in the library named
     * on the outer VO.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String jobAddEffect(UserJobAddVO vo) {
        //处理A09增加兼职信息
        String tableName = getTableName(vo.getTableName());
        List<UserJobAddDetailVO> userJobAddDetailList = vo.getUserJobAddDetailList();
        if (CollectionUtils.isNotEmpty(userJobAddDetailList)) {
            for (UserJobAddDetailVO userJobAddDetailVO : userJobAddDetailList) {
                // Looked up again on every pass and with the detail's own code, so a later detail
                // for the same person sees the rows inserted by earlier passes.
                String maxI9999 = mapper.getMaxI9999(tableName + "A09", "A0100", userJobAddDetailVO.getUserCode());
                maxI9999 = maxI9999 == null ? "1" : maxI9999;
                //增加新的兼职信息
                mapper.insertA09(userJobAddDetailVO, maxI9999, tableName + "A09");
                logger.info("{}A09增加一条新的兼职信息：{}", tableName, userJobAddDetailVO.getUserCode());
            }
        }
        return "兼职任职数据处理完成!";
    }

    /**
     * Updates the A09 state only for details whose jobState is "1"; nothing else is written, and a
     * null or empty list leaves the tables unchanged.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String jobDeductEffect(UserChangeVO vo) {
        String tableName = getTableName(vo.getTableName());
        //修改A09 异动改为免兼职
        List<UserChangeJobDetailVO> userChangeJobDetailList = vo.getUserChangeJobDetailList();
        if (CollectionUtils.isNotEmpty(userChangeJobDetailList)) {
            for (UserChangeJobDetailVO userChangeJobDetailVO : userChangeJobDetailList) {
                if ("1".equals(userChangeJobDetailVO.getJobState())) {
                    mapper.updateA09JobState(userChangeJobDetailVO, tableName + "A09");
                    logger.info("A09修改兼职改为免职：{},{}", userChangeJobDetailVO.getUserCode(), userChangeJobDetailVO.getUserNum());
                }
            }
        }
        return "兼职免职数据处理完成！";
    }

    /**
     * Records a departure: closes A19, updates A09 and writes an ABE row with change type "6" in
     * the source library, then moves the record to the leaving library.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String userLeaveEffect(UserChangeVO vo) {
        //修改A19的结束时间
        String tableName = vo.getTableName() != null ? getTableName(vo.getTableName()) : getTableName("在职人员库");
        // Uses changeTime as given; unlike userChangeEffect, no day is added here.
        mapper.updateA19EndTime(vo.getChangeTime(), vo.getUserCode(), tableName + "A19");
        logger.info("A19修改工作经历的结束时间：{}", vo.getUserCode());
        //修改A09 异动改为免兼职
        mapper.updateA09(vo, tableName + "A09");
        logger.info("A09修改兼职改为免职：{}", vo.getUserCode());
        //增加abe 生成新的异动类别码
        UserChangeVO userChangeVO = new UserChangeVO();
        userChangeVO.setUserCode(vo.getUserCode());
        userChangeVO.setChangeTime(vo.getChangeTime());
        userChangeVO.setOldOrgName(vo.getOldOrgName());
        userChangeVO.setOldPostName(vo.getOldPostName());
        userChangeVO.setCreateUserCode(vo.getCreateUserCode());
        userChangeVO.setChangeTypeCode("6");
        userChangeVO.setOldDeptName(vo.getOldDeptName());
        userChangeVO.setOldPostNumCode(vo.getOldPostNumCode());
        userChangeVO.setBpmRemark("");
        updateAndInsertABE(userChangeVO, tableName);
        //移库操作
        if ("Usr".equals(tableName)) {
            //先复制
            logger.info("在职人员库执行移库操作,先复制：{}", vo.getUserCode());
            // Copy runs before delete so the row already exists in the leaving library when it is
            // removed from the source library.
            mapper.usrToLzkInsert(vo.getUserCode());
            //再删除
            logger.info("在职人员库执行移库操作,在删除：{}", vo.getUserCode());
            mapper.usrDelete(vo.getUserCode());
            logger.info("删除成功：{}", vo.getUserCode());
        } else if ("Wpk".equals(tableName)) {
            //先复制
            logger.info("第三方人员库执行移库操作,先复制：{}", vo.getUserCode());
            mapper.wpkToLzkInsert(vo.getUserCode());
            //再删除
            logger.info("第三方人员库执行移库操作,在删除：{}", vo.getUserCode());
            mapper.wpkDelete(vo.getUserCode());
            logger.info("删除成功：{}", vo.getUserCode());
        }  else {
            // Any prefix other than Usr or Wpk, such as lzk or Ret, reaches this throw, which
            // rolls back the A19, A09 and ABE writes already made.
            throw new BusinessException("请选择正确的表！");
        }
        return "离职数据处理完成！";
    }

    /**
     * Creates a new person: A01 row, work history and current post in A19, degrees in A04,
     * certificates in ABD, files and photos in A00, part-time posts in A09, and a closing ABE row.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String userAddEffect(UserAddVO vo) {
        String tableName = getTableName(vo.getTableName());
        //获取当前最大员工编号
        String maxUserCode = mapper.getMaxUserCode();
        // Left-pads to eight characters: "10316" makes the loop run 8-5=3 times, giving
        // "00010316"; a code of eight or more characters gets no zeros.
        maxUserCode = maxUserCode == null ? "1" : maxUserCode;
        String zeros = "";
        for (int i = 0; i < 8 - maxUserCode.length(); i++) {
            zeros += "0";
        }
        // Only vo carries the padded code; every row inserted below is keyed by maxUserCode as
        // returned by the mapper.
        vo.setUserCode(zeros + maxUserCode);
        //获取当前最大行号
        String maxA0000 = mapper.getMaxUserNum();
        // Same null-to-"1" default as the I9999 reads; the value is passed to insertA01 unchanged.
        maxA0000 = maxA0000 == null ? "1" : maxA0000;
        logger.info("A01表最大的员工编号：{}", maxUserCode);
        //计算任职工龄
        Integer companySeniority = getSeniority(vo.getJoinTime());
        //计算岗位工龄
        Integer workSeniority = getSeniority(vo.getJobStartTime());
        //计算年龄
        Integer age = getSeniority(vo.getBirth());
        // Company seniority, post seniority and age all come from getSeniority as whole years. The
        // login code is the user name plus the ID characters at indexes 10 to 13, and the password
        // is the ID from index 12 on, which is the last six characters of an 18-character ID. An
        // ID shorter than 14 characters makes substring throw and rolls back.
        String code = vo.getUserName() + vo.getIdCard().substring(10, 14);
        String password = vo.getIdCard().substring(12);
        //插入A01
        mapper.insertA01(vo, maxUserCode, maxA0000, companySeniority, workSeniority, age, code, password, tableName + "A01");
        logger.info("A01表插入数据：{}", vo.getUserCode());
        //处理工作经历
        List<UserExperienceVO> userExperienceList = vo.getUserExperienceList();
        // Each history entry becomes an A19 row with change type "1", its own start time, end time
        // and remark, and no post number; they are written before the current post.
        if (CollectionUtils.isNotEmpty(userExperienceList)) {
            for (UserExperienceVO userExperienceVO : userExperienceList) {
                UserChangeVO userChangeVO = new UserChangeVO();
                userChangeVO.setUserCode(maxUserCode);
                userChangeVO.setChangeTime(userExperienceVO.getStartTime());
                userChangeVO.setNewOrgName(userExperienceVO.getExperienceOrgName());
                userChangeVO.setNewPostName(userExperienceVO.getExperiencePostName());
                userChangeVO.setCreateUserCode(vo.getCreateUserCode());
                userChangeVO.setChangeTypeCode("1");
                userChangeVO.setNewDeptName(userExperienceVO.getExperienceDeptName());
                userChangeVO.setNewPostNumCode(null);
                //插入A19
                String maxI99991 = mapper.getMaxI9999(tableName + "A19", "A0100", maxUserCode);
                maxI99991 = maxI99991 == null ? "1" : maxI99991;
                mapper.insertA19(userChangeVO, maxI99991, userExperienceVO.getEndTime(), userExperienceVO.getProjectRemark(), tableName + "A19");
            }
        }
        //插入A19
        UserChangeVO userChangeVO = new UserChangeVO();
        // The current post is copied from vo's old-side fields into the new-side fields, starts at
        // joinTime and has no end time; this object is reused for the ABE insert at the end.
        userChangeVO.setUserCode(maxUserCode);
        userChangeVO.setChangeTime(vo.getJoinTime());
        userChangeVO.setNewOrgName(vo.getOldOrgName());
        userChangeVO.setNewPostName(vo.getOldPostName());
        userChangeVO.setCreateUserCode(vo.getCreateUserCode());
        userChangeVO.setChangeTypeCode("1");
        userChangeVO.setNewDeptName(vo.getOldDeptName());
        userChangeVO.setNewPostNumCode(vo.getOldPostNumCode());
        String maxI99991 = mapper.getMaxI9999(tableName + "A19", "A0100", maxUserCode);
        maxI99991 = maxI99991 == null ? "1" : maxI99991;
        mapper.insertA19(userChangeVO, maxI99991, null, "", tableName + "A19");
        logger.info("A19表插入数据：{}", vo.getUserCode());
        //处理学位
        if (CollectionUtils.isNotEmpty(vo.getUserDegreesList())) {
            // The A04 max is read again for each degree so it reflects degrees inserted earlier in
            // this loop; each degree gets the creator's code.
            for (UserDegreesVO userDegreesVO : vo.getUserDegreesList()) {
                String maxI99992 = mapper.getMaxI9999(tableName + "A04", "A0100", maxUserCode);
                maxI99992 = maxI99992 == null ? "1" : maxI99992;
                userDegreesVO.setCreateUserCode(vo.getCreateUserCode());
                mapper.insertA04(userDegreesVO, maxUserCode, maxI99992, tableName + "A04");
            }
            logger.info("A04表插入数据：{}", vo.getUserCode());
        }
        //处理证书
        if (CollectionUtils.isNotEmpty(vo.getUserCertificateList())) {
            // Same per-item pattern as degrees, writing certificates into ABD.
            for (UserCertificateVO userDegreesVO : vo.getUserCertificateList()) {
                String maxI99993 = mapper.getMaxI9999(tableName + "ABD", "A0100", maxUserCode);
                maxI99993 = maxI99993 == null ? "1" : maxI99993;
                userDegreesVO.setCreateUserCode(vo.getCreateUserCode());
                mapper.insertABD(userDegreesVO, maxUserCode, maxI99993, tableName + "ABD");
            }
            logger.info("ABD表插入数据：{}", vo.getUserCode());
        }
        //处理附件文件
        if (CollectionUtils.isNotEmpty(vo.getUserFileList())) {
            // Each file record's id serves as the attachment source id; a failed response or an
            // empty list skips that record without error.
            for (UserFileVO userFileVO : vo.getUserFileList()) {
                CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryListBySourceId(userFileVO.getId(), "ZZYJ202601040000001", "userFile", null);
                if (listCommonResponse.isSuccess()) {
                    List<AttachmentVO> attachmentVOS = listCommonResponse.getData();
                    if (CollectionUtils.isNotEmpty(attachmentVOS)) {
                        for (AttachmentVO attachmentVO : attachmentVOS) {
                            // Try-with-resources closes the response and stream even on failure;
                            // an IOException is caught and printed, so that attachment is skipped
                            // and the transaction carries on.
                            try (Response response = attachmentApi.downloadFileById(attachmentVO.getId());
                                 InputStream inputStream = response.body().asInputStream()) {
                                byte[] bytes = IOUtils.toByteArray(inputStream);
                                UserFileEntity userFileEntity = new UserFileEntity();
                                userFileEntity.setUserCode(maxUserCode);
                                // Re-read for every attachment, so each A00 row sees the rows
                                // inserted before it.
                                String maxI99994 = mapper.getMaxI9999(tableName + "A00", "A0100", maxUserCode);
                                maxI99994 = maxI99994 == null ? "1" : maxI99994;
                                userFileEntity.setUserNum(Integer.parseInt(maxI99994));
                                // Splits at the last dot: "scan.v2.pdf" gives title "scan.v2" and
                                // ext "pdf". A name without a dot makes substring(0, -1) throw,
                                // which is not an IOException and so rolls back the whole hire.
                                userFileEntity.setTitle(attachmentVO.getFileName().substring(0, attachmentVO.getFileName().lastIndexOf(".")));
                                userFileEntity.setOle(bytes);
                                // File rows take the record's certificate type code as flag, while
                                // photo rows below use "P"; both use state "3".
                                userFileEntity.setFlag(userFileVO.getCertificateTypeCode());
                                userFileEntity.setState("3");
                                userFileEntity.setExt(attachmentVO.getFileName().substring(attachmentVO.getFileName().lastIndexOf(".") + 1));
                                userFileEntity.setCreateUserName(vo.getCreateUserCode());
                                fileMapper.insterFile(userFileEntity, tableName + "A00");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        //处理照片文件
        CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryListBySourceId(vo.getId(), "ZZYJ202601040000001", "userPhoto", null);
        // Photos are looked up by the hire's own id with category userPhoto and stored like files,
        // flagged "P".
        if (listCommonResponse.isSuccess()) {
            List<AttachmentVO> attachmentVOS = listCommonResponse.getData();
            if (CollectionUtils.isNotEmpty(attachmentVOS)) {
                for (AttachmentVO attachmentVO : attachmentVOS) {
                    try (Response response = attachmentApi.downloadFileById(attachmentVO.getId());
                         InputStream inputStream = response.body().asInputStream()) {
                        byte[] bytes = IOUtils.toByteArray(inputStream);
                        UserFileEntity userFileEntity = new UserFileEntity();
                        userFileEntity.setUserCode(maxUserCode);
                        String maxI99994 = mapper.getMaxI9999(tableName + "A00", "A0100", maxUserCode);
                        maxI99994 = maxI99994 == null ? "1" : maxI99994;
                        userFileEntity.setUserNum(Integer.parseInt(maxI99994));
                        userFileEntity.setTitle(attachmentVO.getFileName().substring(0, attachmentVO.getFileName().lastIndexOf(".")));
                        userFileEntity.setOle(bytes);
                        userFileEntity.setFlag("P");
                        userFileEntity.setState("3");
                        userFileEntity.setExt(attachmentVO.getFileName().substring(attachmentVO.getFileName().lastIndexOf(".") + 1));
                        userFileEntity.setCreateUserName(vo.getCreateUserCode());
                        fileMapper.insterFile(userFileEntity, tableName + "A00");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        logger.info("A00表插入数据：{}", vo.getUserCode());
        //处理兼职信息
        List<UserAddJobVO> userAddJobList = vo.getUserAddJobList();
        if (CollectionUtils.isNotEmpty(userAddJobList)) {
            // Copies the job entries into the detail type that insertA09 takes, as in
            // jobAddEffect, then stamps each with the new user code.
            List<UserJobAddDetailVO> userJobAddDetailList = BeanMapper.mapList(userAddJobList, UserJobAddDetailVO.class);
            for (UserJobAddDetailVO userJobAddDetailVO : userJobAddDetailList) {
                userJobAddDetailVO.setUserCode(maxUserCode);
                String maxI9999 = mapper.getMaxI9999(tableName + "A09", "A0100", maxUserCode);
                maxI9999 = maxI9999 == null ? "1" : maxI9999;
                //增加新的兼职信息
                mapper.insertA09(userJobAddDetailVO, maxI9999, tableName + "A09");
                logger.info("A09增加一条新的兼职信息：{}", userJobAddDetailVO.getUserCode());
            }
        }
        //插入abe
        String maxI9999ABE = mapper.getMaxI9999(tableName + "ABE", "A0100", userChangeVO.getUserCode());
        // The hire's ABE row reuses the current-post object built above, with org and dept joined
        // and a fixed hire remark.
        maxI9999ABE = maxI9999ABE == null ? "1" : maxI9999ABE;
        userChangeVO.setNewOrgName(userChangeVO.getNewOrgName() + userChangeVO.getNewDeptName());
        userChangeVO.setOldOrgName(userChangeVO.getOldOrgName() + userChangeVO.getOldDeptName());
        userChangeVO.setBpmRemark("人员入职");
        mapper.insertAbe(userChangeVO, maxI9999ABE, tableName + "ABE");
        logger.info("abe增加一条新的异动信息：{}", vo.getUserCode());
        return "入职数据处理完成";
    }

    /**
     * Moves a person between libraries by turn type with copy-then-delete, then writes an ABE row
     * and updates A01 in the destination library.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String userTurnEffect(UserTurnBaseVO vo) {
        String turnType = vo.getTurnType();
        String tableName = null;
        //需要插入异动的信息
        UserChangeVO userChangeVO = new UserChangeVO();
        // Each case copies the record into the destination library, deletes it from the source,
        // and sets the destination prefix and change type code; a null turnType throws
        // NullPointerException from the String switch.
        switch (turnType) {
            case "转入（离职再入职）":
                mapper.lzkToUsrInsert(vo.getUserCode());
                logger.info("执行移库操作,先复制：{}", vo.getUserCode());
                //再删除
                mapper.lzkDelete(vo.getUserCode());
                logger.info("执行移库操作,在删除：{}", vo.getUserCode());
                tableName = "Usr";
                //设置异动类别码
                userChangeVO.setChangeTypeCode("A");
                break;
            case "转入（第三方转正式）":
                mapper.wpkToUsrInsert(vo.getUserCode());
                logger.info("执行移库操作,先复制：{}", vo.getUserCode());
                mapper.wpkDelete(vo.getUserCode());
                logger.info("执行移库操作,在删除：{}", vo.getUserCode());
                tableName = "Usr";
                //设置异动类别码
                userChangeVO.setChangeTypeCode("1");
                break;
            case "转入（退休返聘）":
                mapper.retToUsrInsert(vo.getUserCode());
                logger.info("执行移库操作,先复制：{}", vo.getUserCode());
                //再删除
                mapper.retDelete(vo.getUserCode());
                logger.info("执行移库操作,在删除：{}", vo.getUserCode());
                tableName = "Usr";
                userChangeVO.setChangeTypeCode("7");
                break;
            case "转入（离职至第三方）":
                mapper.lzkToWpkInsert(vo.getUserCode());
                logger.info("执行移库操作,先复制：{}", vo.getUserCode());
                mapper.lzkDelete(vo.getUserCode());
                logger.info("执行移库操作,在删除：{}", vo.getUserCode());
                tableName = "Wpk";
                //设置异动类别码
                userChangeVO.setChangeTypeCode("6");
                break;
            case "转入（正式至第三方）":
                mapper.usrToWpkInsert(vo.getUserCode());
                logger.info("执行移库操作,先复制：{}", vo.getUserCode());
                mapper.usrDelete(vo.getUserCode());
                logger.info("执行移库操作,在删除：{}", vo.getUserCode());
                tableName = "Wpk";
                //设置异动类别码
                userChangeVO.setChangeTypeCode("8");
                break;
            case "退休":
                // The source library comes from the raw label in vo, not from getTableName; only
                // two labels are accepted, and any other throws and rolls back.
                if ("在职人员库".equals(vo.getTableName())) {
                    mapper.usrToRetInsert(vo.getUserCode());
                    logger.info("在职人员库执行移库操作,先复制：{}", vo.getUserCode());
                    mapper.usrDelete(vo.getUserCode());
                    logger.info("在职人员库执行移库操作,在删除：{}", vo.getUserCode());
                } else if ("其他人员库".equals(vo.getTableName())) {
                    mapper.sykToRetInsert(vo.getUserCode());
                    logger.info("其他人员库执行移库操作,先复制：{}", vo.getUserCode());
                    mapper.skyDelete0(vo.getUserCode());
                    logger.info("其他人员库执行移库操作0,在删除：{}", vo.getUserCode());
                } else {
                    throw new RuntimeException("请选择人员库");
                }
                tableName = "Ret";
                // Each new-side value is kept only when its old-side value is non-null and becomes
                // "" otherwise: with oldDeptCode null, newDeptCode is "" whatever was sent.
                vo.setNewPostNumCode(vo.getOldPostNumCode() != null ? vo.getNewPostNumCode() : "");
                vo.setNewPostNumName(vo.getOldPostNumName() != null ? vo.getNewPostNumName() : "");
                vo.setNewOrgCode(vo.getOldOrgCode() != null ? vo.getNewOrgCode() : "");
                vo.setNewOrgName(vo.getOldOrgName() != null ? vo.getNewOrgName() : "");
                vo.setNewDeptCode(vo.getOldDeptCode() != null ? vo.getNewDeptCode() : "");
                vo.setNewDeptName(vo.getOldDeptName() != null ? vo.getNewDeptName() : "");
                vo.setNewPostCode(vo.getOldPostCode() != null ? vo.getNewPostCode() : "");
                vo.setNewPostName(vo.getOldPostName() != null ? vo.getNewPostName() : "");
                //设置异动类别码
                userChangeVO.setChangeTypeCode("9");
                break;
        }
        // tableName now holds the destination prefix, so the max is read from the destination ABE
        // table, after the move.
        String maxI9999ABE = mapper.getMaxI9999(tableName + "ABE", "A0100", vo.getUserCode());
        maxI9999ABE = maxI9999ABE == null ? "1" : maxI9999ABE;
        userChangeVO.setUserCode(vo.getUserCode());
        userChangeVO.setChangeTime(vo.getApplyTime());
        userChangeVO.setNewOrgName(vo.getNewOrgName());
        userChangeVO.setNewPostName(vo.getNewPostName());
        // Nulls become "" for the creator and the code and name fields before they reach the
        // insert.
        userChangeVO.setCreateUserCode(vo.getCreateUserCode() != null ? vo.getCreateUserCode() : "");
        userChangeVO.setNewDeptName(vo.getNewDeptName());
        userChangeVO.setNewPostNumCode(vo.getNewPostNumCode() != null ? vo.getNewPostNumCode() : "");
        userChangeVO.setNewPostNumName(vo.getNewPostNumName() != null ? vo.getNewPostNumName() : "");
        userChangeVO.setNewOrgCode(vo.getNewOrgCode() != null ? vo.getNewOrgCode() : "");
        userChangeVO.setNewDeptCode(vo.getNewDeptCode() != null ? vo.getNewDeptCode() : "");
        userChangeVO.setNewPostCode(vo.getNewPostCode() != null ? vo.getNewPostCode() : "");
        userChangeVO.setNewSocialOrgCode(vo.getNewSocialOrgCode() != null ? vo.getNewSocialOrgCode() : "");
        userChangeVO.setNewSocialOrgName(vo.getNewSocialOrgName() != null ? vo.getNewSocialOrgName() : "");
        // Replaces the newOrgName set above with org+dept; the old side is joined the same way.
        userChangeVO.setNewOrgName(vo.getNewOrgName() + vo.getNewDeptName());
        userChangeVO.setOldOrgName(vo.getOldOrgName() + vo.getOldDeptName());
        userChangeVO.setBpmRemark("人员移库：" + turnType);
        // Both the ABE insert and the A01 update target the destination library, which holds the
        // record only after the move above.
        mapper.insertAbe(userChangeVO, maxI9999ABE, tableName + "ABE");
        logger.info("abe增加一条新的异动信息：{}", vo.getUserCode());
        mapper.updateA01(userChangeVO, tableName + "A01");
        logger.info("A01保存修改A01：{}", vo.getUserCode());
        return "移库数据处理完成";

    }

    /**
     * Runs the same eight-character padding as userAddEffect and prints "00010316" for "10316".
     */
    public static void main(String[] args) {
        String s = "10316";
        String zeros = "";
        for (int i = 0; i < 8 - s.length(); i++) {
            zeros += "0";
        }
        System.out.println(zeros + s);
    }

    //计算年份差
    public Integer getSeniority(Date begin) {
        //获取日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String beginTime = simpleDateFormat.format(begin);
        //计算当前时间
        String endTime = simpleDateFormat.format(new Date());
        // Both dates become yyyyMMdd integers, and integer division by 10000 drops the month-day
        // part, so a year counts only once its anniversary is reached: a difference of 139999
        // gives 13 and 140000 gives 14. Formatting uses the JVM's default time zone.
        return (Integer.parseInt(endTime) - Integer.parseInt(beginTime)) / 10000;
    }

    /**
     * Writes one ABE row for vo in the given library under the person's current max I9999 ("1"
     * when none). It first joins dept onto org names inside vo itself, so a second call with the
     * same vo would append again.
     */
    void updateAndInsertABE(UserChangeVO vo, String tableName) {
        //处理abe 得到最大的i9999
        String maxI9999 = mapper.getMaxI9999(tableName + "ABE", "A0100", vo.getUserCode());
        maxI9999 = maxI9999 == null ? "1" : maxI9999;
        vo.setNewOrgName(vo.getNewOrgName() + vo.getNewDeptName());
        vo.setOldOrgName(vo.getOldOrgName() + vo.getOldDeptName());
        mapper.insertAbe(vo, maxI9999, tableName + "ABE");
        logger.info("abe增加一条新的异动信息：{}", vo.getUserCode());
    }

    /**
     * Maps the six library labels to table prefixes (Usr, lzk, Ret, Wpk, syk, zpk); null and any
     * unmatched label both yield "Usr". Callers compare the result with case-sensitive equals, so
     * these spellings must stay as they are.
     */
    String getTableName(String table) {
        String tableName = "Usr";
        if (table == null) {
            return tableName;
        }
        switch (table) {
            case "在职人员库":
                tableName = "Usr";
                break;
            case "离职人员库":
                tableName = "lzk";
                break;
            case "退休人员库":
                tableName = "Ret";
                break;
            case "第三方人员库":
                tableName = "Wpk";
                break;
            case "其他人员库":
                tableName = "syk";
                break;
            case "应聘人员库":
                tableName = "zpk";
                break;
        }
        return tableName;
    }
}
