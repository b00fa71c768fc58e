/*
 * Holds the data for creating contracts by category: the contract fields, document ids, and
 * signatories, each with ordered actions that carry their operators and locations. Lombok @Data
 * generates getters, setters, equals, hashCode and toString on every level, and no field has a
 * default value.
 */
package com.lorlalio.business.utils.entity;

import lombok.Data;

import java.util.List;

@Data
public class Createbycategory {
    private String categoryId;//合同签署服务
    private Long contractId;//企业业务id
    private String reason;//签署原因
    private String categoryName;//模板名称？
    private String subject;//合同名称
    private Boolean send;//是否发送
    private String tenantName;//合同签署主体
    private List<Long>documents;//文档id
    private List<Signatories> signatories;

    @Data
    public static class Signatories{
        private String tenantType;//签约方类型
        private String tenantName;//签约方名称
        private String receiverName;//签约人名称
        private String contact;//签约人联系方式
        /**
         * Held as text, unlike the Integer serialNo on each Action.
         */
        private String serialNo;//签署顺序
        private Long sealId;
        /**
         * Kept apart from sealId; nothing here links or checks the two.
         */
        private String sealIds;
        private Boolean returnSignUrl;
        private List<Action> actions;
        @Data
        public static class Action{
            private String type;
            private Integer serialNo;
            private String name;
            private Long sealId;
            private String sealIds;
            private List<ActionOperator> actionOperators;
            /**
             * Each location carries only a rect type and a vertical offset, with no horizontal
             * coordinate.
             */
            private List<SignatoryRect> locations;
            @Data
            public static class ActionOperator{
                private String operatorName;
                private String operatorContact;
            }

            @Data
            public static class SignatoryRect {
                private String rectType;
                private Double offsetY;
            }
        }
    }

}
