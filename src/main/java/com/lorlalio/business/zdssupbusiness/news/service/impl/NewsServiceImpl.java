package com.lorlalio.business.zdssupbusiness.news.service.impl;

import com.lorlalio.business.zdssupbusiness.common.cons.BillTypeEnum;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupbusiness.news.bean.NewsEntity;
import com.lorlalio.business.zdssupbusiness.news.mapper.NewsMapper;
import com.lorlalio.business.zdssupbusiness.news.service.INewsBService;
import com.lorlalio.business.zdssupbusiness.news.service.INewsService;
import com.lorlalio.business.zdssupbusiness.news.vo.NewsVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("newsService")
public class NewsServiceImpl extends BaseServiceImpl<NewsMapper, NewsEntity> implements INewsService {

    /**
     * Attachment category used both when uploading and when deleting; both calls must use the same
     * value or deletes miss the files.
     */
    public static final String FILE_NEWS = "news";

    @Autowired
    private INewsBService newsBService;
    @Autowired
    private PushUtil pushUtil;
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Maps the view object to an entity and saves it first, so the entity has its id before the
     * files are attached under it.
     */
    @Override
    public Boolean insertNews(NewsVO news){
        NewsEntity entity = BeanMapper.map(news,NewsEntity.class);
        this.saveOrUpdate(entity);
        // Files come from the view object's file list and are linked by the news bill-type code,
        // the saved entity id and the news category.
        pushUtil.uploadFileFormNet(
                news.getFileList(),
                BillTypeEnum.新闻实体.getCode(),
                entity.getId(),
                FILE_NEWS);
        return true;
    }

    @Override
    public Boolean delete(String id){
        // Long.valueOf throws NumberFormatException on a non-numeric id before anything is
        // deleted. Attachments are removed before the row, so a failing row delete can leave a
        // news item whose files are gone.
        attachmentApi.deleteFileByParam(
                Long.valueOf(id),
                BillTypeEnum.新闻实体.getCode(),
                FILE_NEWS);
        return baseMapper.deleteData(id);
    }

}
