/*
 * Groups string code constants into nested holder classes, one per kind of flag, for entry
 * merging, debit or credit direction, subject rule, description source and column position;
 * callers compare stored strings against these values, so a changed value changes what those
 * comparisons match.
 */
package com.lorlalio.business.accplat.consts;

public class AccplatConsts {

    /**
     * 分录合并规则
     */
    public static class EntryMergeRule {
        /**
         * 同一科目同一摘要同一辅助项同一方向合并
         */
        public static final String SUBJECT_DESCRIPTION_AUXILIARY_DIRECTION = "subjectDescriptionAuxiliaryDirection";
    }

    /**
     * These two values are the ones the directionFlag field of VoucherTemplateDetailVO is
     * documented to hold.
     */
    public static class DirectionFlag {
        public static final String DEBIT = "debit";
        public static final String CREDIT = "credit";
    }

    /**
     * subject selects a fixed subject and subjectContrast a subject classification conversion,
     * matching the subjectRuleFlag field of VoucherTemplateDetailVO.
     */
    public static class SubjectRule {
        public static final String SUBJECT = "subject";
        public static final String SUBJECT_CONTRAST = "subjectContrast";
    }

    public static class DescriptionFlag {

        /**
         * 录入
         */
        public static final String INPUT = "input";
        /**
         * 常用
         */
        public static final String REFER_USE = "referUse";
        /**
         * 单据字段
         */
        public static final String BILL_COLUMN = "billColumn";
    }

    public static class ColumnPos {
        public static final String H = "H";
        public static final String HR = "HR";
        public static final String B = "B";
    }

}
