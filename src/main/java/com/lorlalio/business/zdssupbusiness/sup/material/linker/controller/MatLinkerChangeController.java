/*
 * Manages material linker change bills. Saving rejects a second uncommitted change for the same
 * linker in the tenant, gives new bills a generated code and resets the receive status to
 * InstructionStatusEnum.待提交. Pushing hands the bill to the service and, on success, marks it
 * committed with receive status SupLinkerEnum.初审待确认. syncBill applies receive statuses sent back
 * from the other side to the local bill named by sourceId.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerChangeEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.service.IMatLinkerChangeService;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.vo.MatLinkerChangeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("matLinkerChange")
public class MatLinkerChangeController implements Serializable {


    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "SUP-lINKETCH";

    @Autowired
    private IMatLinkerChangeService service;

    @Autowired
    private SessionManager sessionManager;


    /**
     * 保存或修改
     *
     * @param saveOrUpdateVO 保存或修改数据
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MatLinkerChangeVO> saveOrUpdate(@RequestBody MatLinkerChangeVO saveOrUpdateVO) {
        // The VO is copied into a new entity, so every mapped field the client sent, id included,
        // is what gets saved.
        MatLinkerChangeEntity entity = BeanMapper.map(saveOrUpdateVO, MatLinkerChangeEntity.class);
        //同一联系人只能存在一个未生效的变更
        QueryWrapper<MatLinkerChangeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("linker_id", entity.getLinkerId());
        queryWrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        if (null != entity.getId()) {
            // When editing, the bill itself is excluded so that resaving it does not count against
            // it. For example, saving bill 5 for linker 9 while bill 7 for linker 9 is still
            // uncommitted gives count 1, and the save is refused.
            queryWrapper.ne("id", entity.getId());
        }
        queryWrapper.eq("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        long count = service.count(queryWrapper);
        if (count > 0) {
            throw new BusinessException("该联系人存在未生效的变更，请先处理!");
        }
        // Both null and 0 count as a new bill. Only new bills get a generated code, so an edited
        // bill keeps whatever code the client sent back.
        if (entity.getId() == null || entity.getId() == 0) {
            // The code comes from the bill-code service under the SUP-lINKETCH rule for the
            // current tenant; a failed reply aborts the save before anything is written.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }
        // Every save resets the receive status, whatever it was before, so an edited bill always
        // returns to the pending value until it is pushed.
        entity.setReceiveStatus(InstructionStatusEnum.待提交.getStatus());
        entity.setTenant(InvocationInfoProxy.getTenantid());
        service.saveOrUpdate(entity, false);
        // Reads the id back from the entity; for a new bill this relies on the save having filled
        // in the generated id.
        return queryDetail(entity.getId());
    }

    /**
     * 查询详情页面
     *
     * @param id 联系人变更单id
     * @return 联系人变更单详情信息
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatLinkerChangeVO> queryDetail(Long id) {
        MatLinkerChangeVO vo = service.queryDetail(id);
        // With no recorded previous name, the current name is shown as the before value so that
        // the comparison field is never blank.
        if(StringUtils.isBlank(vo.getBeforeName())){
            vo.setBeforeName(vo.getName());
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 根据linkerId查询变更数据
     *
     * @param linkerId 物资联系人id
     * @return 转换后的联系人变更单信息
     */
    @RequestMapping(value = "/addConvertById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatLinkerChangeVO> addConvertById(Long linkerId) {
        MatLinkerChangeVO vo = service.addConvertById(linkerId);
        return CommonResponse.success("新增转换数据成功！", vo);
    }

    /**
     * 批量删除
     *
     * @param vos 请求参数
     * @return 删除结果
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MatLinkerChangeVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for (MatLinkerChangeVO vo : vos) {

            }
        }
        // Collects the id of every submitted VO and removes them all in one call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 对比查询
     *
     * @param linkerId 物资联系人id
     * @return 对比数据
     */
    @RequestMapping(value = "/contrast", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> contrast(Long linkerId) {
        JSONObject contrast = service.contrast(linkerId);
        return CommonResponse.success("查询数据成功！", contrast);
    }

    /**
     * 单据推送
     *
     * @param id 联系人变更单id
     * @return 联系人变更单详情
     */
    @RequestMapping(value = "/pushBill", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatLinkerChangeVO> pushBill(Long id) {
        MatLinkerChangeEntity entity = service.selectById(id);
        // A non-blank string from the service is an error message; it ends the request and leaves
        // the bill unchanged.
        String s = service.pushBill(entity);
        if (StringUtils.isNotBlank(s)) {
            return CommonResponse.error(s);
        }
        entity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
        // userName is brought into line with name before the save, so the stored bill carries the
        // current name in both fields.
        entity.setReceiveStatus(SupLinkerEnum.初审待确认.getCode());
        if(!entity.getName().equals(entity.getUserName())){
            entity.setUserName(entity.getName());
        }
        service.saveOrUpdate(entity);
        return queryDetail(entity.getId());
    }

    /**
     * 根据回传的接收状态同步变更单状态，驳回时退回为未提交
     *
     * @return 同步结果
     */
    @PostMapping("syncBill")
    @ResponseBody
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        logger.info("接收到同步物资联系人邀请链接信息: {}, 当前上下文: {}", transData, authority);
        // transData is JSON for a change bill: sourceId carries the id of the local bill to update
        // and receiveStatus the new status. The authority header is only logged.
        MatLinkerChangeEntity entity = JSONObject.parseObject(transData, MatLinkerChangeEntity.class);
        Integer status = entity.getReceiveStatus();
        UpdateWrapper<MatLinkerChangeEntity> updateWrapper = new UpdateWrapper<MatLinkerChangeEntity>();
        updateWrapper.eq("id", entity.getSourceId());
        updateWrapper.set("receive_status", status);
        // Only the 已驳回供方 code also changes bill_state; any other status updates receive_status
        // alone.
        if(status.equals(SupLinkerEnum.已驳回供方.getCode())){
            updateWrapper.set("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        }
        service.update(updateWrapper);
        // The reply echoes the id from the payload, not sourceId.
        return CommonResponse.success("单据同步成功！", entity.getId().toString());
    }

}
