/*
 * Exposes the linker change bill over HTTP. A bill is built from the archive by addConvertById,
 * edited through saveOrUpdate and sent on with pushBill, and syncBill later writes its receive
 * status back from the other platform. On success, saving and submitting both reread the bill
 * through queryDetail, so callers get the service's view of it rather than the posted data. Bill
 * state is the shared flag: only uncommitted bills block a new save, pushBill sets committed, and
 * a rejection received by syncBill sets the bill back to uncommitted.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerChangeEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.ILinkerChangeService;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerChangeVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 联系人变更
 *
 */
@Controller
@RequestMapping("linkerChange")
public class LinkerChangeController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Bill type key handed to the bill code service when a new bill needs a code.
     */
    private static final String BILL_CODE = "SUP-lINKETCH";

    private final String QUERY_LINKER_DETAIL_BILL_SERVER_URL = "/ejc-zdssupplier-web/openapi/linker/queryDetailBill";

    @Value("${projectHost}")
    private String pushHost;
    @Value("${appid}")
    private String pushAppId;
    @Value("${secret}")
    private String pushSecret;

    @Autowired
    private ILinkerChangeService service;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * 新增/保存/修改 联系人变更单据接口
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<LinkerChangeVO> saveOrUpdate(@RequestBody LinkerChangeVO saveOrUpdateVO) {
        LinkerChangeEntity entity = BeanMapper.map(saveOrUpdateVO, LinkerChangeEntity.class);

        //校验该联系人是否已存在未提交的变更单据
        QueryWrapper<LinkerChangeEntity> queryWrapper = new QueryWrapper<>();
        // At most one uncommitted bill per linker and tenant is allowed. When editing, the bill's
        // own row is excluded so saving it again does not count against itself. Example: bill 7 is
        // uncommitted for linker 3; posting bill 7 again gives count 0, while posting a new bill
        // for linker 3 gives count 1 and is refused.
        queryWrapper.eq("linker_id", entity.getLinkerId());
        queryWrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        if (null != entity.getId()) {
            queryWrapper.ne("id", entity.getId());
        }
        queryWrapper.eq("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        long count = service.count(queryWrapper);
        if (count > 0) {
            throw new BusinessException("该联系人存在未生效的变更，请先处理!");
        }


        //需要判断是否为新增单据
        if (entity.getId() == null) {
            // 1.生成单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // Only a bill without an id gets a code, and an edit keeps the code it already has. A
            // failed code call stops the save before anything is written.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }

        // 状态枚举 InstructionStatus
        entity.setReceiveStatus(InstructionStatusEnum.待提交.getStatus());
        // Like the receive status set just above, the tenant is taken from the current invocation
        // rather than from the posted body.
        entity.setTenant(InvocationInfoProxy.getTenantid());
        service.saveOrUpdate(entity, false);
        // The bill is reread by the id on the entity, so that id must be set by the save,
        // including for a new bill.
        return this.queryDetail(entity.getId());

    }


    /**
     * 从业务联系人数据转换至 变更联系人数据中
     *
     * @param linkerId
     * @return
     */
    @RequestMapping(value = "/addConvertById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<LinkerChangeVO> addConvertById(Long linkerId) {

        // If the linker already has an open bill, the service returns that bill instead of
        // creating another.
        LinkerChangeVO vo = service.addConvertById(linkerId);
        return CommonResponse.success("新增转换数据成功！", vo);
    }


    /**
     * 功能描述: 联系人与变更数据对比接口
     *
     * @return
     */
    @RequestMapping(value = "/contrast", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> contrast(Long linkerId, Long changeId, String flagType) {

        // flagType reaches the service as its third argument. linkerId is only used to find the
        // open bill when changeId is absent.
        JSONObject contrast = service.contrast(linkerId, changeId, flagType);
        return CommonResponse.success("查询数据成功！", contrast);
    }


    /**
     * 功能描述: 查询详情接口
     *
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<LinkerChangeVO> queryDetail(Long id) {

        LinkerChangeVO vo = service.queryDetail(id);
        // A bill with no recorded previous name shows its current name in that place, so the
        // before side is not left empty.
        if (StringUtils.isBlank(vo.getBeforeName())) {
            vo.setBeforeName(vo.getName());
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 提交单据
     *
     * @return
     */
    @RequestMapping(value = "/pushBill", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<LinkerChangeVO> pushBill(Long id) {
        LinkerChangeEntity entity = service.selectById(id);

        // A blank result means success, and any text is a failure message. On failure the message
        // is returned as an error and the bill's state is left unchanged.
        String errorMsg = service.pushBill(entity);
        if (StringUtils.isNotBlank(errorMsg)) {
            return CommonResponse.error(errorMsg);
        }
        // The bill is marked committed and given the first review status only after a successful
        // push, so a failed push leaves it uncommitted and editable.
        entity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
        entity.setReceiveStatus(SupLinkerEnum.初审待确认.getCode());
        // Once submitted, userName is kept equal to name.
        if (!entity.getName().equals(entity.getUserName())) {
            entity.setUserName(entity.getName());
        }
        service.saveOrUpdate(entity);

        return this.queryDetail(entity.getId());
    }

    /**
     * 同步分包联系人变更单据的接收状态
     *
     * @param request
     * @return
     */
    @PostMapping(value = "syncBill")
    @ResponseBody
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        // The request carries the bill as JSON text in the transData form parameter. The authority
        // header is read only for the log line.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        logger.info("接收到同步分包联系人邀请链接信息: {}, 当前上下文: {}", transData, authority);
        LinkerChangeEntity entity = JSONObject.parseObject(transData, LinkerChangeEntity.class);

        Integer status = entity.getReceiveStatus();
        UpdateWrapper<LinkerChangeEntity> updateWrapper = new UpdateWrapper<>();
        // The update targets the local bill whose id equals sourceId in the incoming data. The
        // response echoes the incoming record's own id, not sourceId.
        updateWrapper.eq("id", entity.getSourceId());
        updateWrapper.set("receive_status", status);
        // A rejection also reopens the bill by setting it back to uncommitted, which lets
        // saveOrUpdate edit it and pushBill send it again. Any other status changes only
        // receive_status.
        if (status.equals(SupLinkerEnum.已驳回供方.getCode())) {
            updateWrapper.set("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        }
        service.update(updateWrapper);
        return CommonResponse.success("单据同步成功！", entity.getId().toString());
    }
}
