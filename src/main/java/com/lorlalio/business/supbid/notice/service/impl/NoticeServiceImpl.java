/*
 * Keeps the notices pushed by the tender service in step with it, keyed by that service's id
 * (sourceId) rather than the local primary key. The notice writes in save and updateTime first
 * resolve sourceId to the stored row through bySourceId. File rows go straight through the file
 * mapper, and offers go through the sign-up service, each matched on source_id. saveWj2 and
 * addFile2 refuse files for a sourceId that has no notice, so save must run before them.
 */
package com.lorlalio.business.supbid.notice.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbid.notice.bean.NoticeEntity;
import com.lorlalio.business.supbid.notice.bean.NoticeFileEntity;
import com.lorlalio.business.supbid.notice.bean.SignEntity;
import com.lorlalio.business.supbid.notice.mapper.NoticeFileMapper;
import com.lorlalio.business.supbid.notice.mapper.NoticeMapper;
import com.lorlalio.business.supbid.notice.service.INoticeService;
import com.lorlalio.business.supbid.notice.service.ISignService;
import com.lorlalio.business.supbid.notice.vo.FileVO;
import com.lorlalio.business.supbid.notice.vo.NoticeVO;
import com.lorlalio.business.supbid.notice.vo.SupOfferVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("noticeService")
public class NoticeServiceImpl extends BaseServiceImpl<NoticeMapper, NoticeEntity> implements INoticeService {

    /**
     * File rows are written and deleted through this mapper directly rather than through a
     * service.
     */
    @Autowired
    private NoticeFileMapper noticeFileMapper;

    /**
     * Sign-up rows are read and updated through this service, only in updateSupOffer.
     */
    @Autowired
    private ISignService signService;

    /**
     * A null id returns null without running a query; otherwise the result is the stored notice
     * whose source_id matches, or null. The false flag keeps getOne from failing when more than
     * one row matches.
     */
    private NoticeEntity bySourceId(Long sourceId) {
        return sourceId == null ? null : getOne(new QueryWrapper<NoticeEntity>().eq("source_id", sourceId), false);
    }

    @Override
    public CommonResponse<Boolean> save(NoticeVO vo) {
        NoticeEntity entity = BeanMapper.map(vo, NoticeEntity.class);
        NoticeEntity stored = bySourceId(vo.getSourceId());
        // Reusing the stored row's id makes a second push of the same sourceId overwrite that row
        // instead of adding a duplicate. When no row matches, the id is null, so any id mapped
        // from the VO is discarded either way.
        entity.setId(stored == null ? null : stored.getId());
        saveOrUpdate(entity, false);
        return CommonResponse.success("保存成功！", true);
    }

    /**
     * Runs in a single transaction that rolls back on any exception, so an insert that fails
     * midway also undoes the files already inserted by this call.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<Boolean> saveWj2(NoticeVO vo) {
        if (bySourceId(vo.getSourceId()) == null) {
            return CommonResponse.error("招标公告不存在：" + vo.getSourceId());
        }
        // A null or empty file list still returns success, with nothing stored.
        if (CollectionUtils.isNotEmpty(vo.getFileList())) {
            for (FileVO file : vo.getFileList()) {
                // The notice's sourceId is stamped on each file before mapping, replacing whatever
                // sourceId the pushed file carried.
                file.setSourceId(vo.getSourceId());
                noticeFileMapper.insert(BeanMapper.map(file, NoticeFileEntity.class));
            }
        }
        return CommonResponse.success("文件推送成功！", true);
    }

    @Override
    public CommonResponse<Boolean> addFile2(FileVO fileVO) {
        if (bySourceId(fileVO.getSourceId()) == null) {
            return CommonResponse.error("招标公告不存在：" + fileVO.getSourceId());
        }
        // Unlike saveWj2, this call has no transaction and does not look for a stored file of the
        // same name, so repeating it adds a second row.
        noticeFileMapper.insert(BeanMapper.map(fileVO, NoticeFileEntity.class));
        return CommonResponse.success("新增附件成功！", true);
    }

    @Override
    public CommonResponse<String> delFile(Long sourceId, List<String> fileNames) {
        // A null notice id or an empty name list is rejected before any delete is built.
        if (sourceId == null || CollectionUtils.isEmpty(fileNames)) {
            return CommonResponse.error("删除附件失败，公告或文件名为空！");
        }
        // Only rows of this notice whose name is in the list are deleted, and names with no stored
        // row are skipped. For example, ["a.pdf","b.pdf"] with only a.pdf stored deletes one row
        // and answers 删除附件1个！; a result of zero still counts as success.
        int deleted = noticeFileMapper.delete(new QueryWrapper<NoticeFileEntity>().eq("source_id", sourceId).in("file_name", fileNames));
        return CommonResponse.success("删除附件" + deleted + "个！");
    }

    @Override
    public CommonResponse<Boolean> updateTime(NoticeVO vo) {
        NoticeEntity stored = bySourceId(vo.getSourceId());
        if (stored == null) {
            return CommonResponse.error("招标公告不存在：" + vo.getSourceId());
        }
        // Only the deadline is changed; every other stored field keeps its value.
        stored.setEndTime(vo.getEndTime());
        updateById(stored);
        return CommonResponse.success("截止时间已延长！", true);
    }

    @Override
    public Boolean updateSupOffer(List<SupOfferVO> supOfferList) {
        boolean all = true;
        // The list must not be null; an empty list returns true.
        for (SupOfferVO offer : supOfferList) {
            SignEntity sign = signService.getOne(new QueryWrapper<SignEntity>().eq("source_id", offer.getSourceId())
                    .eq("supplier_id", offer.getSupplierId()), false);
            // A supplier with no sign-up for the notice makes the result false, but the loop
            // carries on. With three offers where only the second is unmatched, the first and
            // third are saved and false is returned.
            if (sign == null) {
                all = false;
                continue;
            }
            sign.setOfferMny(offer.getOfferMny());
            // This method opens no transaction of its own, so each sign-up is updated separately.
            signService.updateById(sign);
        }
        return all;
    }
}
