/*
 * Reads a 零星用工单 with its lines and their redirects, and tells a bill's creator of a state change.
 * queryDetail loads the bill through the base service, then reads each line again through
 * oddInfoService to take its redirects before mapping all to OddVO. sendMsg names the state by the
 * BillStatusEnum constant whose code matches, builds a link to the bill's card from baseHost and
 * the bill id, and hands the message to MsgUtil.
 */
package com.lorlalio.business.fbxt.odd.service.impl;

import com.lorlalio.business.fbxt.odd.Enum.BillStatusEnum;
import com.lorlalio.business.fbxt.odd.bean.OddEntity;
import com.lorlalio.business.fbxt.odd.bean.OddInfoEntity;
import com.lorlalio.business.fbxt.odd.mapper.OddMapper;
import com.lorlalio.business.fbxt.odd.service.IOddInfoService;
import com.lorlalio.business.fbxt.odd.service.IOddService;
import com.lorlalio.business.fbxt.odd.vo.OddVO;
import com.lorlalio.business.fbxt.util.MsgUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description 零星用工服务实现类。
 */
@Service("oddService")
public class OddServiceImpl extends BaseServiceImpl<OddMapper, OddEntity> implements IOddService {

    @Autowired
    private IOddInfoService oddInfoService;

    @Autowired
    private MsgUtil msgUtil;

    /**
     * The card path is appended to baseHost with no separator, so the property has to end with a
     * slash for the link to be well formed.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * The bill with its lines, each line with its redirects.
     */
    @Override
    public OddVO queryDetail(Long id) {
        OddEntity entity = super.selectById(id);
        // A bill whose line list is null throws NullPointerException here.
        for (OddInfoEntity info : entity.getOddInfoEntities()) {
            // One read per line: a bill with five lines costs five further selectById calls.
            info.setOddRedirectEntities(oddInfoService.selectById(info.getId()).getOddRedirectEntities());
        }
        return BeanMapper.map(entity, OddVO.class);
    }

    /**
     * Tells the bill's creator its new state (passFlag, a BillStatusEnum code), as an apply's creator is told of
     * the supplier's decision.
     */
    @Override
    public void sendMsg(OddEntity oddEntity, Integer passFlag) {
        // Stays null when no BillStatusEnum code equals passFlag; the subject then ends with the
        // text "null" by Java string concatenation.
        String state = null;
        for (BillStatusEnum status : BillStatusEnum.values()) {
            // equals on the enum's code means a null passFlag matches nothing; the last matching
            // constant wins.
            if (status.getCode().equals(passFlag)) {
                state = status.name();
            }
        }
        String subject = "零星用工【" + oddEntity.getBillCode() + "】" + state;
        String formurl = baseHost + "cscec5bhn-fbxt-frontend/#/odd/card?id=" + oddEntity.getId();
        String content = subject + "<a href=" + '"' + formurl + '"' + ">前往点击</a>";
        // The channel is "sys" and the type "notice"; when the creator's code finds no user, the
        // only receiver is null, and the bill id only reaches MsgUtil's log line.
        msgUtil.sendMsg(Collections.singletonList("sys"), Collections.singletonList(msgUtil.getCreateUserId(oddEntity.getCreateUserCode())),
                "notice", subject, content, oddEntity.getId());
    }
}
