-- Tables of the procurement service (ejc-procurement-web): problems received on purchase projects,
-- the items of the file conformance review, the first-level summaries of the purchase plans, the
-- purchase strategies and their changes.

-- Problems received; business_type 1 works, 2 goods, else services.
CREATE TABLE IF NOT EXISTS ejc_procurement_problem_receive (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    project_name VARCHAR(255),
    business_type VARCHAR(16),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Items of the file conformance review, two levels: a first-level item has no pid; sec_code is the
-- item's number (a second-level one's is its parent's number, a dot and its own).
CREATE TABLE IF NOT EXISTS ejc_procurement_file_conformance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    sec_code VARCHAR(64),
    level_num INT,
    content VARCHAR(1000),
    business_type VARCHAR(16),
    perform_way VARCHAR(16),
    enabled TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- First-level (group) purchase summaries of a month; their rows are the detail table below (pid).
CREATE TABLE IF NOT EXISTS ejc_procurement_first_level_summary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    employee_name VARCHAR(128),
    summary_month VARCHAR(32),
    memo VARCHAR(1000),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Rows of a summary: source_id is the purchase plan row summed up.
CREATE TABLE IF NOT EXISTS ejc_procurement_first_level_summary_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    source_id VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Rows of a purchase plan (plan_id): collect_status 1 summed up, 2 not; occupy_status 1 taken by a
-- summary, 2 free.
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    plan_id BIGINT,
    collect_status INT,
    occupy_status INT,
    auth_status INT,
    allocate_status INT,
    material_name VARCHAR(255),
    num DECIMAL(24, 8),
    auth_permission_type INT,
    plan_permission_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Purchase strategies (the master plans): change_version counts their changes that took effect;
-- cur_changing_plan_id/code is the change under way; change_state 0 never changed, 1 changing,
-- 2 changed.
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_strategy (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    change_version INT DEFAULT 0,
    cur_changing_plan_id BIGINT,
    cur_changing_plan_code VARCHAR(64),
    change_state INT DEFAULT 0,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Changes of a purchase strategy (source_plan_id); business_type 1 works, 2 goods, 3 services.
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_strategy_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    business_type VARCHAR(16),
    org_id BIGINT,
    org_name VARCHAR(255),
    source_plan_id BIGINT,
    change_version INT,
    cur_changing_plan_code VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The change records of a purchase strategy (source_plan_id).
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_strategy_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_plan_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The tables below: approvals, candidates, collects, expert extractions and their changes and
-- records, review announcements, project exceptions and their release, execute plans and purchase plans.

-- ApproveConfirm
CREATE TABLE IF NOT EXISTS ejc_procurement_approve_confirm (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    tid VARCHAR(255),
    tpid VARCHAR(255),
    parent_id BIGINT,
    name VARCHAR(255),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Approve
CREATE TABLE IF NOT EXISTS ejc_procurement_approve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    purchase_project_id BIGINT,
    result_flag INT,
    bill_state INT,
    bill_code VARCHAR(255),
    permission_type INT,
    business_type VARCHAR(255),
    nobid_method INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    memo VARCHAR(255),
    purchase_project_code VARCHAR(255),
    purchase_project_name VARCHAR(255),
    execute_plan_id BIGINT,
    execute_plan_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ApproveSupplierAll
CREATE TABLE IF NOT EXISTS ejc_procurement_approve_supplier_all (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    social_credit_code VARCHAR(255),
    in_store INT,
    supplier_name VARCHAR(255),
    supplier_id BIGINT,
    pid BIGINT,
    supplier_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ApproveSupplier
CREATE TABLE IF NOT EXISTS ejc_procurement_approve_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    confirm_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    supplier_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ApproveSupplierSell
CREATE TABLE IF NOT EXISTS ejc_procurement_approve_supplier_sell (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    supplier_id BIGINT,
    pid BIGINT,
    supplier_flag INT,
    in_store INT,
    social_credit_code VARCHAR(255),
    rank_num INT,
    sell_mny DECIMAL(24, 8),
    sell_tax_mny DECIMAL(24, 8),
    lot INT,
    supplier_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Candidate
CREATE TABLE IF NOT EXISTS ejc_procurement_candidate (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    purchase_project_id BIGINT,
    result_flag INT,
    bill_code VARCHAR(255),
    perform_way VARCHAR(255),
    business_type VARCHAR(255),
    permission_type INT,
    bidding_program INT,
    purchase_deploy_place INT,
    nobid_method INT,
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    memo VARCHAR(255),
    purchase_project_code VARCHAR(255),
    purchase_project_name VARCHAR(255),
    execute_plan_id BIGINT,
    execute_plan_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- CandidateSupervise
CREATE TABLE IF NOT EXISTS ejc_procurement_candidate_supervise (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    confirm_flag INT,
    content_id BIGINT,
    content VARCHAR(255),
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- CandidateSupplier
CREATE TABLE IF NOT EXISTS ejc_procurement_candidate_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id VARCHAR(255),
    source_type VARCHAR(255),
    pid BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    social_credit_code VARCHAR(255),
    supplier_flag INT,
    lot INT,
    rank_num INT,
    sell_mny DECIMAL(24, 8),
    sell_tax_mny DECIMAL(24, 8),
    candidate_flag INT,
    in_store INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Collect
CREATE TABLE IF NOT EXISTS ejc_procurement_collect (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    approve_id BIGINT,
    collect_status INT,
    purchase_project_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    business_type VARCHAR(255),
    permission_type INT,
    nobid_method INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    memo VARCHAR(255),
    purchase_project_code VARCHAR(255),
    purchase_project_name VARCHAR(255),
    execute_plan_id BIGINT,
    execute_plan_code VARCHAR(255),
    result_flag INT,
    collecter_id BIGINT,
    collecter_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- CollectSupplier
CREATE TABLE IF NOT EXISTS ejc_procurement_collect_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    lot INT,
    supplier_id BIGINT,
    price_score DECIMAL(24, 8),
    technology_score DECIMAL(24, 8),
    business_score DECIMAL(24, 8),
    total_score DECIMAL(24, 8),
    average_score DECIMAL(24, 8),
    supplier_flag INT,
    rank_num INT,
    candidate_flag INT,
    sell_mny DECIMAL(24, 8),
    sell_tax_mny DECIMAL(24, 8),
    pid BIGINT,
    supplier_name VARCHAR(255),
    social_credit_code VARCHAR(255),
    in_store INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ExpertExtractionChange
CREATE TABLE IF NOT EXISTS ejc_procurement_expert_extraction_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    business_type VARCHAR(255),
    effective_date DATETIME,
    source_plan_id BIGINT,
    bill_code VARCHAR(255),
    change_reason VARCHAR(255),
    change_version INT,
    memo VARCHAR(255),
    start_date DATETIME,
    expert_date DATETIME,
    place VARCHAR(255),
    plan_days VARCHAR(255),
    actual_days VARCHAR(255),
    expert_type_id BIGINT,
    expert_type_name VARCHAR(255),
    bill_state INT,
    cur_changing_plan_code VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    permission_type INT,
    purchase_project_id BIGINT,
    purchase_project_code VARCHAR(255),
    purchase_project_name VARCHAR(255),
    execute_plan_id BIGINT,
    execute_plan_code VARCHAR(255),
    nobid_method INT,
    result_flag INT,
    cur_changing_plan_id BIGINT,
    change_state INT,
    fee_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ExpertExtraction
CREATE TABLE IF NOT EXISTS ejc_procurement_expert_extraction (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    change_version INT,
    cur_changing_plan_id BIGINT,
    change_state INT,
    cur_changing_plan_code VARCHAR(255),
    change_reason VARCHAR(255),
    effective_date DATETIME,
    memo VARCHAR(255),
    start_date DATETIME,
    expert_date DATETIME,
    place VARCHAR(255),
    plan_days VARCHAR(255),
    actual_days VARCHAR(255),
    expert_type_id BIGINT,
    expert_type_name VARCHAR(255),
    purchase_project_id BIGINT,
    result_flag INT,
    fee_flag INT,
    bill_state INT,
    org_id BIGINT,
    business_type VARCHAR(255),
    purchase_project_code VARCHAR(255),
    purchase_project_name VARCHAR(255),
    permission_type INT,
    source_plan_id BIGINT,
    org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    execute_plan_id BIGINT,
    execute_plan_code VARCHAR(255),
    nobid_method INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ExpertExtractionMemberChange
CREATE TABLE IF NOT EXISTS ejc_procurement_expert_extraction_member_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    target_main_id BIGINT,
    target_id BIGINT,
    origin_form VARCHAR(255),
    id_card VARCHAR(255),
    body_memo VARCHAR(255),
    industry_type INT,
    enter_flag INT,
    telephone VARCHAR(255),
    work_org VARCHAR(255),
    pid BIGINT,
    in_store INT,
    member_type VARCHAR(255),
    member_name VARCHAR(255),
    member_code VARCHAR(255),
    member_id BIGINT,
    expert_num VARCHAR(255),
    id_num VARCHAR(255),
    designate_expert INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ExpertExtractionMember
CREATE TABLE IF NOT EXISTS ejc_procurement_expert_extraction_member (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    body_memo VARCHAR(255),
    industry_type INT,
    enter_flag INT,
    telephone VARCHAR(255),
    work_org VARCHAR(255),
    pid BIGINT,
    in_store INT,
    member_type VARCHAR(255),
    member_name VARCHAR(255),
    member_code VARCHAR(255),
    member_id BIGINT,
    id_card VARCHAR(255),
    origin_form VARCHAR(255),
    target_id BIGINT,
    target_main_id BIGINT,
    expert_num VARCHAR(255),
    id_num VARCHAR(255),
    designate_expert INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ExpertExtractionMemberRecord
CREATE TABLE IF NOT EXISTS ejc_procurement_expert_extraction_member_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    target_main_id BIGINT,
    target_id BIGINT,
    origin_form VARCHAR(255),
    id_card VARCHAR(255),
    body_memo VARCHAR(255),
    industry_type INT,
    enter_flag INT,
    telephone VARCHAR(255),
    work_org VARCHAR(255),
    pid BIGINT,
    in_store INT,
    member_type VARCHAR(255),
    member_name VARCHAR(255),
    member_code VARCHAR(255),
    member_id BIGINT,
    expert_num VARCHAR(255),
    id_num VARCHAR(255),
    designate_expert INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ExpertExtractionRecord
CREATE TABLE IF NOT EXISTS ejc_procurement_expert_extraction_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    effective_date DATETIME,
    source_plan_id BIGINT,
    cur_changing_plan_code VARCHAR(255),
    change_reason VARCHAR(255),
    bill_code VARCHAR(255),
    change_version INT,
    cur_changing_plan_id BIGINT,
    change_state INT,
    memo VARCHAR(255),
    start_date DATETIME,
    expert_date DATETIME,
    place VARCHAR(255),
    plan_days VARCHAR(255),
    actual_days VARCHAR(255),
    expert_type_id BIGINT,
    expert_type_name VARCHAR(255),
    purchase_project_id BIGINT,
    result_flag INT,
    fee_flag INT,
    bill_state INT,
    org_id BIGINT,
    business_type VARCHAR(255),
    purchase_project_code VARCHAR(255),
    purchase_project_name VARCHAR(255),
    permission_type INT,
    org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    execute_plan_id BIGINT,
    execute_plan_code VARCHAR(255),
    nobid_method INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ExpertExtractionSuperviseChange
CREATE TABLE IF NOT EXISTS ejc_procurement_expert_extraction_supervise_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    target_main_id BIGINT,
    target_id BIGINT,
    abnormal_desc VARCHAR(255),
    confirm_flag INT,
    pid BIGINT,
    content VARCHAR(255),
    content_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ExpertExtractionSupervise
CREATE TABLE IF NOT EXISTS ejc_procurement_expert_extraction_supervise (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    target_main_id BIGINT,
    target_id BIGINT,
    pid BIGINT,
    confirm_flag INT,
    abnormal_desc VARCHAR(255),
    content VARCHAR(255),
    content_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ExpertExtractionSuperviseRecord
CREATE TABLE IF NOT EXISTS ejc_procurement_expert_extraction_supervise_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    target_main_id BIGINT,
    target_id BIGINT,
    abnormal_desc VARCHAR(255),
    confirm_flag INT,
    pid BIGINT,
    content VARCHAR(255),
    content_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- FileSupervise
CREATE TABLE IF NOT EXISTS ejc_procurement_supervise_file (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    key_link VARCHAR(255),
    enabled TINYINT(1),
    content VARCHAR(255),
    sec_code VARCHAR(255),
    remark VARCHAR(255),
    perform_way VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ProjectException
CREATE TABLE IF NOT EXISTS ejc_procurement_project_exception (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    project_id BIGINT,
    permission_type INT,
    nobid_method INT,
    business_state INT,
    business_type VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    memo VARCHAR(255),
    project_code VARCHAR(255),
    project_name VARCHAR(255),
    reason VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ProjectUnabnormal
CREATE TABLE IF NOT EXISTS ejc_procurement_project_unabnormal (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    project_id BIGINT,
    permission_type INT,
    nobid_method INT,
    business_type VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    memo VARCHAR(255),
    project_code VARCHAR(255),
    project_name VARCHAR(255),
    business_state INT,
    reason VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- PurchaseProjectConfirm
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_project_confirm (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    tid VARCHAR(255),
    tpid VARCHAR(255),
    parent_id BIGINT,
    name VARCHAR(255),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- PurchaseProject
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_project (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    expert_flag INT,
    direct_flag INT,
    business_state INT,
    result_flag INT,
    execute_plan_id BIGINT,
    bill_state INT,
    perform_way VARCHAR(255),
    bid_method INT,
    supervisor_id BIGINT,
    supervisor_name VARCHAR(255),
    lot_num INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- PurchaseProjectMember
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_project_member (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    member_name VARCHAR(255),
    member_id BIGINT,
    pid BIGINT,
    member_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Result
CREATE TABLE IF NOT EXISTS ejc_procurement_result (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    purchase_shape INT,
    execute_plan_id BIGINT,
    purchase_project_id BIGINT,
    result_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ReviewAnnounceConfirm
CREATE TABLE IF NOT EXISTS ejc_procurement_review_announce_confirm (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    tid VARCHAR(255),
    tpid VARCHAR(255),
    parent_id BIGINT,
    pid BIGINT,
    name VARCHAR(255),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ReviewAnnounce
CREATE TABLE IF NOT EXISTS ejc_procurement_review_announce (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    purchase_project_id BIGINT,
    result_flag INT,
    supplier_res_flag INT,
    perform_way VARCHAR(255),
    bill_code VARCHAR(255),
    business_type VARCHAR(255),
    permission_type INT,
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    memo VARCHAR(255),
    purchase_project_code VARCHAR(255),
    purchase_project_name VARCHAR(255),
    execute_plan_id BIGINT,
    execute_plan_code VARCHAR(255),
    nobid_method INT,
    name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ReviewAnnounceSupplier
CREATE TABLE IF NOT EXISTS ejc_procurement_review_announce_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    supplier_flag INT,
    confirm_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ScoreAnswer
CREATE TABLE IF NOT EXISTS ejc_procurement_score_answer (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    lot INT,
    tid VARCHAR(255),
    tpid VARCHAR(255),
    parent_id BIGINT,
    name VARCHAR(255),
    memo VARCHAR(255),
    source_detail_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Score
CREATE TABLE IF NOT EXISTS ejc_procurement_score (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    approve_id BIGINT,
    score_status INT,
    bill_state INT,
    score_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ScoreSupplier
CREATE TABLE IF NOT EXISTS ejc_procurement_score_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    in_store INT,
    social_credit_code VARCHAR(255),
    supplier_id BIGINT,
    pid BIGINT,
    score DECIMAL(24, 8),
    supplier_name VARCHAR(255),
    answer_id BIGINT,
    lot INT,
    answer_name VARCHAR(255),
    approve_id BIGINT,
    member_name VARCHAR(255),
    member_code VARCHAR(255),
    member_id BIGINT,
    source_detail_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ExecutePlanDetail
CREATE TABLE IF NOT EXISTS ejc_procurement_execute_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    plan_id BIGINT,
    execute_num DECIMAL(24, 8),
    pid BIGINT,
    source_id BIGINT,
    abnormal_status INT,
    material_name VARCHAR(255),
    num DECIMAL(24, 8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ExecutePlan
CREATE TABLE IF NOT EXISTS ejc_procurement_execute_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    abnormal_status INT,
    bill_code VARCHAR(255),
    do_purchase INT,
    result_flag INT,
    business_type VARCHAR(255),
    permission_type INT,
    purchase_type VARCHAR(255),
    purchase_stage VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    memo VARCHAR(255),
    name VARCHAR(255),
    all_org_name VARCHAR(255),
    plan_id BIGINT,
    plan_code VARCHAR(255),
    purchase_shape INT,
    quote_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- PlanAllicateDetail
CREATE TABLE IF NOT EXISTS ejc_procurement_plan_allicate_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    executed_num DECIMAL(24, 8),
    num DECIMAL(24, 8),
    pid BIGINT,
    plan_id BIGINT,
    material_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- PlanException
CREATE TABLE IF NOT EXISTS ejc_procurement_plan_exception (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    plan_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- PurchasePlan
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    project_name VARCHAR(255),
    project_id BIGINT,
    parent_org_id BIGINT,
    all_org_name VARCHAR(255),
    special_type VARCHAR(255),
    special_code VARCHAR(255),
    special_id BIGINT,
    special_matter INT,
    pre_purchase_type VARCHAR(255),
    business_type VARCHAR(255),
    make_date DATETIME,
    employee_id BIGINT,
    employee_name VARCHAR(255),
    bill_state INT,
    abnormal_status INT,
    permission_type INT,
    plan_type INT,
    name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    memo VARCHAR(255),
    allocate_status INT,
    auth_status INT,
    auth_permission_type INT,
    collect_status INT,
    occupy_status INT,
    special_status INT,
    plan_object VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Answer meetings (答疑会) and their opinions (answer_id); approval copies them into a reply
-- (source_answer_id; reply_status 1 not replied, 2 replied) and its rows (mid_id).
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_answer (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_answer_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    answer_id BIGINT,
    purchase_item VARCHAR(255),
    purchase_plan_code VARCHAR(255),
    items VARCHAR(1000),
    introducer_name VARCHAR(255),
    phone VARCHAR(64),
    content VARCHAR(2000),
    memo VARCHAR(1000),
    reply_name VARCHAR(255),
    purchase_plan_id BIGINT,
    purchase_plan_detail_id BIGINT,
    introducer_id BIGINT,
    reply_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_reply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    reply_status INT,
    source_answer_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_reply_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid_id BIGINT,
    source_id BIGINT,
    source_detail_id BIGINT,
    purchase_item VARCHAR(255),
    purchase_plan_code VARCHAR(255),
    items VARCHAR(1000),
    introducer_name VARCHAR(255),
    phone VARCHAR(64),
    content VARCHAR(2000),
    memo VARCHAR(1000),
    reply_name VARCHAR(255),
    purchase_plan_id BIGINT,
    introducer_id BIGINT,
    reply_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Authorization applies; authapply_type 2 sets auth_permission_type on the purchase plan rows
-- (source_id) of its lines, whose plans are source_bill_id.
CREATE TABLE IF NOT EXISTS ejc_procurement_authapply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    authapply_type VARCHAR(32),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_procurement_authapply_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    source_id BIGINT,
    source_bill_id VARCHAR(64),
    auth_permission_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Expert fees; each line copies its expert extraction record (source_main_id) with the record's
-- effective date.
CREATE TABLE IF NOT EXISTS ejc_procurement_expert_fee (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_procurement_expert_fee_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    source_main_id BIGINT,
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
