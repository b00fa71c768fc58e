/*
 * Maps a SumGrapVO onto an Imgprog header with Imgprogb details and saves them through the
 * inherited base service, keyed by the source id prefixed with "ST". The same prefix links
 * deletion and the settled-count query back to the synced id. The update method reads status rows
 * from the mapper, strips the prefix, and sends settled and unsettled rows to separate mapper
 * updates. The reporting user comes from the session context.
 */
package com.lorlalio.business.sync.serv.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.sync.bean.Imgprog;
import com.lorlalio.business.sync.bean.Imgprogb;
import com.lorlalio.business.sync.mapper.ImgprogMapper;
import com.lorlalio.business.sync.serv.IImgprogService;
import com.lorlalio.business.sync.serv.IImgprogbService;
import com.lorlalio.business.sync.vo.SumGrapDetailVO;
import com.lorlalio.business.sync.vo.SumGrapVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("imgprogService")
public class ImgprogService extends BaseServiceImpl<ImgprogMapper, Imgprog> implements IImgprogService {
    private Logger logger = LoggerFactory.getLogger(ImgprogService.class);
    @Autowired
    private IImgprogbService imgprogbService;

    @Autowired
    private SessionManager sessionManager;


    @Override
    public CommonResponse<String> syncImg(SumGrapVO sumGrapVO) {
        Long id = sumGrapVO.getId();

        Imgprog entity = new Imgprog();
        // Primary key and source id are both "ST" plus this id, so id 42 gives "ST42"; delSyncImg
        // and getSyncImg rebuild the same key.
        entity.setPkImgprog("ST" + id);
        entity.setCsrcId("ST" + id);
        entity.setvBillCode(sumGrapVO.getBillCode());
        entity.setPkProject(sumGrapVO.getProjectSourceId());
        entity.setPkCorp(sumGrapVO.getCropSourceId());
        entity.setPkContract(sumGrapVO.getContractId());
        entity.setPeriod(sumGrapVO.getSumMonth());
        entity.setReportPerson(sessionManager.getUserContext().getUserName());
        entity.setnConfirmMny(sumGrapVO.getSumApproveMny());
        entity.setBisSettle("N");
        entity.setCsrcbId("");
        List<SumGrapDetailVO> detailList = sumGrapVO.getDetailList();
        List<Imgprogb> list = new ArrayList<>();
        // A null or empty detail list still saves the header, with an empty detail list attached.
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (SumGrapDetailVO detai : detailList) {
                Imgprogb vo = new Imgprogb();
                vo.setPkImgprogb("ST" + detai.getId());
                vo.setCsrcbId("ST" + detai.getId());
                vo.setPkImgprog("ST" + id);
                vo.setCsrcId("ST" + id);
                vo.setPkSublist(detai.getInfoId());
                vo.setNthisfinishoriginmny(detai.getApproveMny());
                vo.setNprice(detai.getPrice());
                vo.setBisSettle("N");
                list.add(vo);
            }
        }
        entity.setDetailList(list);

        // Any exception from the save is logged and turned into an error response instead of
        // propagating to the caller.
        try {
            super.saveOrUpdate(entity, false);
            logger.info("imgprog插入完毕:" + entity);
        } catch (Exception e) {
            logger.error(e.toString());
            return CommonResponse.error("形象进度插入NC库失败");
        }

        return CommonResponse.success("同步成功！");
    }


    @Override
    public CommonResponse<String> delSyncImg(Long id) {
        // Deletes by the prefixed key, so callers pass the raw source id. The response reports
        // success without checking whether a row existed.
        super.removeById("ST" + id, true);
        return CommonResponse.success("删除成功！");
    }

    @Override
    public List selectStatus(Integer day) {
        return baseMapper.selectStatus(day);
    }

    @Override
    public Integer getSyncImg(Long id) {
        // Counts rows for this source id whose settlement flag is Y, so 0 means nothing is settled
        // yet.
        LambdaQueryWrapper<Imgprog> wrapper = new LambdaQueryWrapper<Imgprog>();
        wrapper.eq(Imgprog::getCsrcId, "ST" + id);
        wrapper.eq(Imgprog::getBisSettle,'Y');
        List<Imgprog> sumGrapList = super.list(wrapper);
        return sumGrapList.size();

    }

    @Override
    public void update(Integer dayss) {
        List<Map> list = baseMapper.selectStatus(dayss);
        List nlist = new ArrayList();
        List ylist = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            // Only rows with a PK_BUCKLEDETAIL value take part; all other rows are skipped.
            if (null != list.get(i).get("PK_BUCKLEDETAIL")){
                // replaceAll drops every "ST" in the key, so "ST42" becomes "42". The map is
                // changed in place before it is queued.
                String pk = list.get(i).get("PK_IMGPROG").toString().replaceAll("ST","");
                list.get(i).put("PK_IMGPROG", pk);
                // Rows flagged Y go to the settled list and rows flagged N to the unsettled list;
                // a null or any other flag is ignored.
                if (list.get(i).get("BISSETTLE") != null && list.get(i).get("BISSETTLE").equals("Y")) {
                    ylist.add(list.get(i));
                } else if (list.get(i).get("BISSETTLE") != null && list.get(i).get("BISSETTLE").equals("N")) {
                    nlist.add(list.get(i));
                }
            }
        }
        // Each mapper update runs only when its list has rows, so an empty result makes no update
        // calls.
        if (ylist != null && ylist.size() > 0) {
            baseMapper.updateGrapStatusY(ylist);
        }
        if (nlist != null && nlist.size() > 0) {
            baseMapper.updateGrapStatusN(nlist);
        }
    }
}
