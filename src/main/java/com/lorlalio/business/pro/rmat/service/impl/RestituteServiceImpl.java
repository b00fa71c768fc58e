/*
 * Guards and mirrors restitution bills stored through RestituteMapper. Before a save,
 * validateContract blocks a second open bill on the same contract. validateTime rejects stop and
 * detail dates that fall before the latest bill date reported by the material service. The three
 * supplier methods turn the entity into a fastjson JSONObject and hand it to PushSupUtil with the
 * same operation code, bill type and name. delById removes a row through the mapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.rmat.bean.RestituteEntity;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.pro.rmat.mapper.RestituteMapper;
import com.lorlalio.business.pro.rmat.service.IMaterialService;
import com.lorlalio.business.pro.rmat.service.IRestituteService;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.pro.rmat.utils.PushSupUtil;
import com.lorlalio.business.assist.rmat.utils.ValidateUtil;
import com.lorlalio.business.pro.rmat.vo.RestituteDetailVO;
import com.lorlalio.business.pro.rmat.vo.RestituteVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 周转材退赔单
 *
 */
@Service("restituteService")
public class RestituteServiceImpl extends BaseServiceImpl<RestituteMapper, RestituteEntity> implements IRestituteService {

    /**
     * Supplies the latest bill date and the per-date time map that validateTime compares against.
     */
    @Autowired
    private IMaterialService materialService;
    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * These three constants go unchanged to every PushSupUtil call, so push, sign-sync and delete
     * identify the bill the same way; type code and name come from one BillTypeEnum entry.
     */
    private static final String OPERATE = "START_BILL_SYNC";
    private static final String BILL_TYPE = BillTypeEnum.退赔单.getCode();
    private static final String BILL_NAME = BillTypeEnum.退赔单.getName();
    //推送供应商地址
    private static final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/restitute/billSync";
    //删除供应商地址
    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/restitute/billDel";
    @Override
    public String validateContract(Long contractId, Long billId) {
        // Any bill on the contract whose bill_state is neither 1 nor 3 counts as open; a given
        // billId is excluded so editing a bill does not match itself. Contract 7 with another bill
        // in state 0 throws.
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));
        param.getParams().put("bill_state", new Parameter("not_in", "1,3"));
        if (null != billId){
            param.getParams().put("id",new Parameter("ne",billId));
        }
        List<RestituteEntity> list = super.queryList(param, false);
        if (CollectionUtils.isNotEmpty(list)){
            throw new BusinessException("当前合同存在非审批通过态的退赔单，不允许新增!");
        }
        return "校验通过！";
    }

    @Override
    public String validateTime(RestituteVO restituteVO, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", restituteVO.getContractId());
        //存在单据id，说明是更新，查询历史时间的时候去掉当前单据
        if (restituteVO.getId() != null) {
            params.put("billType", "退赔单");
            params.put("billId", restituteVO.getId());
        }
        Date lastDate = materialService.getLastDate(params);
        Map<Date, Date> maxTimeMap = materialService.getMaxTime(params);
        //1.未获取到最大单据日期，直接返回提示
        if (lastDate == null) {
            // A missing date comes back as a returned message, not an exception, so no date check
            // runs.
            return "未获取最大单据日期！";
        }
        //2.校验停租日期
        if (ValidateUtil.compareDate(restituteVO.getStopDate(), lastDate, maxTimeMap, restituteVO.getCreateTime())) {
            throw new BusinessException(DateUtil.formatDate(restituteVO.getStopDate()) + "小于最大单据日期【" + DateUtil.formatDate(lastDate) + "】，不允许" + type + "!");
        }
        //3.校验退赔日期
        for (RestituteDetailVO vo : restituteVO.getRestituteDetailList()) {
            if (ValidateUtil.compareDate(vo.getDate(), lastDate, maxTimeMap, vo.getCreateTime())) {
                throw new BusinessException(DateUtil.formatDate(vo.getDate()) + "小于最大单据日期【" + DateUtil.formatDate(lastDate) + "】，不允许" + type + "!");
            }
        }
        return "校验通过！";
    }

    @Override
    public boolean pushBillToSupCenter(RestituteEntity entity) {
        // fastjson's toJSON yields a JSONObject for a bean, which the cast relies on;
        // PushSupUtil's boolean is returned unchanged.
        return pushSupUtil.pushBillToSupCenter((JSONObject) JSONObject.toJSON(entity),OPERATE,BILL_TYPE,BILL_NAME,PUSH_BILL_SERVER_URL);
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        //获取入参数
        String billId = request.getParameter("billId");
        // The bill is loaded by the billId request parameter before the request and its JSON form
        // go to PushSupUtil, whose string result is returned.
        RestituteEntity entity = super.selectById(billId);
        //供应商package 和 云mon 的bean 名称不一样，此处入参只能通过json 转对象保证一致性
        return pushSupUtil.updateBillSupSignSyncInfo(request,(JSONObject)JSONObject.toJSON(entity), RestituteEntity.class, OPERATE, BILL_TYPE, BILL_NAME);
    }

    @Override
    public boolean delPushBill(RestituteEntity entity){
        return pushSupUtil.delPushBill((JSONObject)JSONObject.toJSON(entity),OPERATE,BILL_TYPE,BILL_NAME,DEL_SUP_BILL_SERVER_URL);
    }

    @Override
    public void delById(Long id) {
        Boolean flag = baseMapper.delById(id);
        // Only an explicit FALSE from the mapper counts as failure; TRUE or null returns normally.
        if (Boolean.FALSE.equals(flag)) {
            throw new BusinessException("删除失败!");
        }
    }
}
