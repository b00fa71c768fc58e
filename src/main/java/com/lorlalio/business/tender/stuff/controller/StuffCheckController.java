/*
 * Issues and checks SMS verification codes that tie a phone number to a supplier on a tender
 * document, and lists or deletes those records. Each record's yxzt value holds its state:
 * saveOrUpdate stores a new code with yxzt 1, checkYzm turns a matching yxzt 1 record into yxzt 2,
 * a pending record older than five minutes is set to 3 on the next request, and delete sets 4. A
 * client must call saveOrUpdate before checkYzm, and the two share state only through the stored
 * records.
 */
package com.lorlalio.business.tender.stuff.controller;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.sealm.utils.SMS;
import com.lorlalio.business.tender.stuff.bean.StuffCheckEntity;
import com.lorlalio.business.tender.stuff.service.IStuffCheckService;
import com.lorlalio.business.tender.stuff.vo.StuffCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Spring MVC controller under the stuffCheck path; each handler takes a JSON body and returns a
 * CommonResponse.
 */
@Controller
@RequestMapping("stuffCheck")
public class StuffCheckController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());


    @Autowired
    private IBillTypeApi billTypeApi;


    @Autowired
    private IBillCodeApi billCodeApi;



    @Autowired
    private IOrgApi iOrgApi;


    private static final String BILL_CODE = "Invoice_Open_Apply_Code";



    /**
     * Persists the check records; filters go either through QueryParam maps of field to operator
     * and value, or through MyBatis-Plus lambda wrappers.
     */
    @Autowired
    private IStuffCheckService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Sends a new code by SMS unless the phone has a code younger than five minutes, or the
     * taxpayer id or supplier name is already tied to a different phone on this document.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<StuffCheckVO> saveOrUpdate(@RequestBody StuffCheckVO saveOrUpdateVO) {
        // Mapped before the checks, so the saved record carries every field the client sent, plus
        // the code and status set below.
        StuffCheckEntity entity = BeanMapper.map(saveOrUpdateVO, StuffCheckEntity.class);
        // A null phone skips everything to the error at the end; past this line getPhone() is
        // non-null, so the equals calls below cannot fail on it.
        if (saveOrUpdateVO.getPhone() != null) {
            //校验---是否有效验证码
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("phone", new Parameter("eq", saveOrUpdateVO.getPhone()));
            queryParam.getParams().put("yxzt", new Parameter("eq", 1));
            // The phone is matched on any document here, and only the first pending match is
            // examined.
            List<StuffCheckEntity> checkEntities = service.queryList(queryParam);
            if (ListUtil.isNotEmpty(checkEntities)) {
                StuffCheckEntity checkEntity = checkEntities.get(0);
                Date startDate = checkEntity.getCreateTime();
                // Elapsed milliseconds between now and the record's creation time.
                long l = DateUtil.betweenMs(new Date(), startDate);
                // The window is 1000 * 60 * 5 = 300000 ms; a code created four minutes ago gives
                // 240000, which is within it, so the request is refused.
                if (l <= (1000 * 60 * 5)) {
                    return CommonResponse.error("请勿重复获取验证码！");
                } else {
                    // Stale pending codes move to status 3 so they stop matching later queries for
                    // status 1.
                    checkEntity.setYxzt(3);
                    service.saveOrUpdate(checkEntity);
                }
            }


            QueryParam queryParam1 = new QueryParam();
            queryParam1.getParams().put("taxPayerIdentifier", new Parameter("eq", saveOrUpdateVO.getTaxPayerIdentifier()));
            queryParam1.getParams().put("documentId", new Parameter("eq", saveOrUpdateVO.getDocumentId()));
            queryParam1.getParams().put("yxzt", new Parameter("eq", 2));
            // Records with status 2 are verified, so a different phone here means the supplier
            // already quotes with that other number.
            List<StuffCheckEntity> checkEntities1 = service.queryList(queryParam1);
            if (CollectionUtils.isNotEmpty(checkEntities1) && !saveOrUpdateVO.getPhone().equals(checkEntities1.get(0).getPhone())) {
                return CommonResponse.error("该供应商已使用其他手机号报价！");
            }

            QueryParam queryParam2 = new QueryParam();
            queryParam2.getParams().put("supplierName", new Parameter("eq", saveOrUpdateVO.getSupplierName()));
            queryParam2.getParams().put("documentId", new Parameter("eq", saveOrUpdateVO.getDocumentId()));
            queryParam2.getParams().put("yxzt", new Parameter("in", Arrays.asList(1,2)));
            // Both pending and verified records count for the supplier name check, unlike the
            // taxpayer check above.
            List<StuffCheckEntity> checkEntities2 = service.queryList(queryParam2);
            if (CollectionUtils.isNotEmpty(checkEntities2) && !saveOrUpdateVO.getPhone().equals(checkEntities2.get(0).getPhone())) {
                return CommonResponse.error("该供应商名称已使用其他手机号报价！");
            }

            // 六位验证码，范围 100000-999999
            int yzm = 100000 + new SecureRandom().nextInt(900000);
            // nextInt(900000) yields 0 to 899999, so adding 100000 always gives six digits.
            entity.setYzm(yzm);
            entity.setYxzt(1);
            service.saveOrUpdate(entity, false);
            // The five-minute validity in the text matches the 300000 ms window used in both
            // handlers.
            String context = "您的验证码为：" + yzm + "有效期为5分钟。【示例集团】";
            SMS.setSendSms(saveOrUpdateVO.getPhone() + "", context);
        } else {
            return CommonResponse.error("请输入手机号！");
        }
        StuffCheckVO vo = BeanMapper.map(entity, StuffCheckVO.class);
        // The code is cleared from the reply, so the client can only learn it from the SMS.
        vo.setYzm(null);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Confirms a code for a phone on one document, refusing if the code has expired, does not
     * match, or the phone is already verified there for another taxpayer id.
     */
    @RequestMapping(value = "/checkYzm", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> queryDetail(@RequestBody StuffCheckVO stuffCheckVO) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("phone", new Parameter("eq", stuffCheckVO.getPhone()));
        queryParam.getParams().put("yxzt", new Parameter("eq", 1));
        queryParam.getParams().put("documentId", new Parameter("eq", stuffCheckVO.getDocumentId()));
        List<StuffCheckEntity> checkEntities = service.queryList(queryParam);
        // Only the first pending record is compared; saveOrUpdate keeps at most one young pending
        // record per phone.
        if (checkEntities.size() > 0) {
            StuffCheckEntity checkEntity = checkEntities.get(0);
            Date startDate = checkEntity.getCreateTime();
            long l = DateUtil.betweenMs(new Date(), startDate);
            // An expired record is not changed here; it stays status 1 until the next saveOrUpdate
            // moves it to 3.
            if (l > (1000 * 60 * 5)) {
                return CommonResponse.error("验证码已过期，请重新获取验证码！");
            }
            // If the client sends no code, equals is false and the request fails as a wrong code.
            if (!checkEntity.getYzm().equals(stuffCheckVO.getYzm())) {
                return CommonResponse.error("验证码输入错误！");
            }

            //是否已绑定
            StuffCheckEntity entity = BeanMapper.map(stuffCheckVO, StuffCheckEntity.class);
            // Finds verified records for this phone and document whose dr is 0.
            List<StuffCheckEntity> stuffCheckEntities = service.list(Wrappers.<StuffCheckEntity>lambdaQuery().eq(StuffCheckEntity::getDocumentId, entity.getDocumentId()).eq(BaseEntity::getDr, 0).eq(StuffCheckEntity::getPhone, entity.getPhone()).eq(StuffCheckEntity::getYxzt, 2).eq(StuffCheckEntity::getDocumentId, stuffCheckVO.getDocumentId()));
            if (ListUtil.isNotEmpty(stuffCheckEntities)) {
                String taxPayerIdentifier = stuffCheckEntities.get(0).getTaxPayerIdentifier();
                if (!Objects.equals(entity.getTaxPayerIdentifier(), taxPayerIdentifier)) {
                    return CommonResponse.error("该手机号已经绑定【纳税人识别号】" + taxPayerIdentifier + ",禁止更改绑定供应商！");
                }
            }
            // Status 2 is what saveOrUpdate and this method treat as a verified binding.
            checkEntity.setYxzt(2);
            service.saveOrUpdate(checkEntity);
            return CommonResponse.success("验证码校验成功！");
        } else {
            return CommonResponse.error("未获取验证码或验证码已失效！");
        }
    }

    /**
     * Each listed record is first saved with status 4, and then all the ids are passed to
     * removeByIds.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<StuffCheckVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (StuffCheckVO vo : vos) {
                StuffCheckEntity stuffCheckEntity = service.selectById(vo.getId());
                stuffCheckEntity.setYxzt(4);
                service.saveOrUpdate(stuffCheckEntity, false);
            }
        }
        // This runs for an empty list too, passing no ids.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Pages through records for the caller's tenant, with fuzzy matching on supplier name and
     * taxpayer id.
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StuffCheckVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // The request's fuzzy field list is changed in place, so it has to be a non-null,
        // modifiable list.
        fuzzyFields.add("supplierName");
        fuzzyFields.add("taxPayerIdentifier");
        // put replaces any tenantId filter the client sent with the tenant from the invocation
        // context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<StuffCheckEntity> page = service.queryPage(param, false);
        // Copies current page, size and total, so the VO page keeps the paging figures of the
        // entity page.
        IPage<StuffCheckVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffCheckVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
