package com.galvidex.employee.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One audit flow, as a row of the approval list and as the detail of an application. Unlike
 * ApplyInfoBean, auditStatus and businessType are ints, compared with the AuditStatus and
 * AuditBusinessType codes.
 */
public class ApprovalInfoBean implements Serializable {

    /**
     * auditFlowId : 2
     * auditFlowNo : 11195415616981538356
     * applicant : 王师傅
     * businessName : 请假申请
     * businessType : 1
     * createTime : 2020-01-05 08:30:00
     * createTimeInfo : 01-05 08:30
     * auditStatus : 0
     * auditStatusInfo : 审核中
     * isAuditFlag : true
     * needSupply : false
     * detailDictList : [{"dictLabel":"请假类型","dictValue":"事假"}]
     * flowNodeList : [{"nodeName":"张经理","auditNodeStatusInfo":"待审批","auditTimeInfo":"","remark":""}]
     * fileUrlList : [{"url":"http://…/a.jpg"}]
     */

    private String auditFlowId;
    /**
     * A String, since such numbers exceed the long range.
     */
    private String auditFlowNo;
    /**
     * Plain display name of the applicant, not an id.
     */
    private String applicant;
    private String businessName;
    /**
     * Matched against AuditBusinessType codes; a type without a constant, such as 1 in the sample,
     * still parses as a plain int.
     */
    private int businessType;
    private String createTime;
    /**
     * Display form sent by the server: createTime "2020-01-05 08:30:00" comes with "01-05 08:30".
     * Nothing here derives one from the other.
     */
    private String createTimeInfo;
    /**
     * Codes 0, 1 and 2 map to AuditStatus; auditStatusInfo carries the display text for the same
     * status.
     */
    private int auditStatus;
    private String auditStatusInfo;
    /**
     * Whether the current user may approve or reject this flow.
     */
    private boolean isAuditFlag;
    /**
     * Whether the applicant still has to send the supplement (mileage or maintenance data).
     */
    private boolean needSupply;
    /**
     * These lists stay null when the key is missing from the body, so callers check them before
     * iterating.
     */
    private List<DetailDictListBean> detailDictList;
    private List<FlowNodeListBean> flowNodeList;
    private List<FileUrlListBean> fileUrlList;

    public String getAuditFlowId() {
        return auditFlowId;
    }

    public String getAuditFlowNo() {
        return auditFlowNo;
    }

    public String getApplicant() {
        return applicant;
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeInfo() {
        return createTimeInfo;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusInfo() {
        return auditStatusInfo;
    }

    /**
     * Named getIsAuditFlag because the field already starts with "is". Gson reads the field, so
     * only callers depend on this name.
     */
    public boolean getIsAuditFlag() {
        return isAuditFlag;
    }

    public boolean isNeedSupply() {
        return needSupply;
    }

    public List<DetailDictListBean> getDetailDictList() {
        return detailDictList;
    }

    public List<FlowNodeListBean> getFlowNodeList() {
        return flowNodeList;
    }

    public List<FileUrlListBean> getFileUrlList() {
        return fileUrlList;
    }

    /**
     * One label/value row of the application's content.
     */
    public static class DetailDictListBean implements Serializable {
        /**
         * dictLabel : 请假类型
         * dictValue : 事假
         */

        private String dictLabel;
        private String dictValue;

        public String getDictLabel() {
            return dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }
    }

    /**
     * One node of the approval timeline; every field is display text.
     */
    public static class FlowNodeListBean implements Serializable {
        /**
         * nodeName : 张经理
         * auditNodeStatusInfo : 已通过
         * auditTimeInfo : 2020-01-05 09:00:00
         * remark : 同意
         */

        private String nodeName;
        private String auditNodeStatusInfo;
        private String auditTimeInfo;
        private String remark;

        public String getNodeName() {
            return nodeName;
        }

        public String getAuditNodeStatusInfo() {
            return auditNodeStatusInfo;
        }

        public String getAuditTimeInfo() {
            return auditTimeInfo;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * An attachment; url is the full address of the image.
     */
    public static class FileUrlListBean implements Serializable {
        /**
         * url : http://…/a.jpg
         */

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
