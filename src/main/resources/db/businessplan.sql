-- Tables of the business planning service (ejc-businessplan-web): the planning bills and their
-- rows, their change bills (change) and records (record). mid is the id of the bill a row belongs to.

-- BusinessplanningeffectEntity
CREATE TABLE IF NOT EXISTS ejc_businessplan_businessplanningeffect (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    change_state VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- BusinessplanningeffectdetailEntity
CREATE TABLE IF NOT EXISTS ejc_businessplan_businessplanningeffectdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    tid VARCHAR(255),
    tpid VARCHAR(255),
    sort INT,
    category_and_name VARCHAR(255),
    initiate_reason VARCHAR(1024),
    initiate_date DATETIME,
    cost_estimate DECIMAL(24,8),
    report_amount DECIMAL(24,8),
    target_amount DECIMAL(24,8),
    complete_amount DECIMAL(24,8),
    estimate_profits DECIMAL(24,8),
    proposed_complete_time DATETIME,
    complete_time DATETIME,
    supporting_details VARCHAR(1024),
    report_to_thismonth_progress DECIMAL(24,8),
    to_thismonth_progress VARCHAR(255),
    first_responsible_person VARCHAR(255),
    main_responsible_person VARCHAR(255),
    final_complete_time DATETIME,
    attention VARCHAR(1024),
    supervision_not_reported_money DECIMAL(24,8),
    supervision_not_reported_time DATETIME,
    supervision_reported_money DECIMAL(24,8),
    supervision_reported_time DATETIME,
    supervision_approved_money DECIMAL(24,8),
    supervision_approved_time DATETIME,
    owner_not_reported_money DECIMAL(24,8),
    owner_not_reported_time DATETIME,
    owner_reported_money DECIMAL(24,8),
    owner_reported_time DATETIME,
    owner_approved_money DECIMAL(24,8),
    owner_approved_time DATETIME,
    approved_money DECIMAL(24,8),
    priced_money DECIMAL(24,8),
    priced_actual_money DECIMAL(24,8),
    priced_part_benefit DECIMAL(24,8),
    remarks VARCHAR(1024),
    plan_category VARCHAR(255),
    plan_type VARCHAR(255),
    income_before_plan DECIMAL(24,8),
    plan_status VARCHAR(255),
    cost_before_plan DECIMAL(24,8),
    benefit_before_plan DECIMAL(24,8),
    estimated_revenue_after_plan DECIMAL(24,8),
    estimated_cost_after_plan DECIMAL(24,8),
    estimated_benefits_after_plan DECIMAL(24,8),
    plan_expect_achieve_results DECIMAL(24,8),
    revenue_after_plan DECIMAL(24,8),
    actual_cost DECIMAL(24,8),
    benefit_after_plan DECIMAL(24,8),
    include_planned_actual_effect DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_businessplan_businessplanningeffectdetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- CompanyReviewEntity
CREATE TABLE IF NOT EXISTS ejc_businessplan_companyreview (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    change_state VARCHAR(255),
    change_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- CountersignatureEntity
CREATE TABLE IF NOT EXISTS ejc_businessplan_countersignature (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    planning_name VARCHAR(255),
    agent_id BIGINT,
    org_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    change_state VARCHAR(255),
    change_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- CountersignaturedetailEntity
CREATE TABLE IF NOT EXISTS ejc_businessplan_countersignaturedetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    link_bill_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_businessplan_countersignaturedetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- FundrecoveryplanningdetailEntity
CREATE TABLE IF NOT EXISTS ejc_businessplan_fundrecoveryplanningdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    sort VARCHAR(255),
    remarks VARCHAR(1024),
    process VARCHAR(255),
    contract_start_end_time VARCHAR(255),
    plan_start_end_time VARCHAR(255),
    reviewers VARCHAR(255),
    docking VARCHAR(255),
    response VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_businessplan_fundrecoveryplanningdetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- FundsplanningdetailEntity
CREATE TABLE IF NOT EXISTS ejc_businessplan_fundsplanningdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    sort VARCHAR(255),
    collectbranch_time DATETIME,
    collectbranch_time1 VARCHAR(255),
    imagenode VARCHAR(255),
    plancomplete DECIMAL(24,8),
    civilengineering DECIMAL(24,8),
    installation DECIMAL(24,8),
    other DECIMAL(24,8),
    labourservices DECIMAL(24,8),
    material DECIMAL(24,8),
    professional DECIMAL(24,8),
    othercost DECIMAL(24,8),
    current DECIMAL(24,8),
    cumulative DECIMAL(24,8),
    answer VARCHAR(1024),
    remarks VARCHAR(1024),
    salary DECIMAL(24,8),
    cio_amount DECIMAL(24,8),
    past_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_businessplan_fundsplanningdetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- MaintargetdetailinnateEntity
CREATE TABLE IF NOT EXISTS ejc_businessplan_maintargetdetailinnate (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    sort VARCHAR(255),
    projectName VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- OrgstructuredetailEntity
CREATE TABLE IF NOT EXISTS ejc_busniessplan_orgstructuredetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    sort VARCHAR(255),
    docking VARCHAR(255),
    our_docking VARCHAR(255),
    cooperate_dep VARCHAR(255),
    coordinate_target VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_busniessplan_orgstructuredetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- PlanprojectdetailEntity
CREATE TABLE IF NOT EXISTS ejc_businessplan_planprojectdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    tid VARCHAR(255),
    tpid VARCHAR(255),
    sort INT,
    category_and_name VARCHAR(255),
    initiate_reason VARCHAR(1024),
    initiate_date DATETIME,
    cost_estimate DECIMAL(24,8),
    report_amount DECIMAL(24,8),
    target_amount DECIMAL(24,8),
    complete_amount DECIMAL(24,8),
    estimate_profits DECIMAL(24,8),
    proposed_complete_time DATETIME,
    complete_time DATETIME,
    supporting_details VARCHAR(1024),
    report_to_thismonth_progress DECIMAL(24,8),
    first_responsible_person VARCHAR(255),
    main_responsible_person VARCHAR(255),
    final_complete_time DATETIME,
    attention VARCHAR(1024),
    plan_content VARCHAR(1024),
    plan_category VARCHAR(255),
    plan_type VARCHAR(255),
    plan_status VARCHAR(255),
    taken_measures VARCHAR(1024),
    person_liable VARCHAR(255),
    proposed_implementation_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_businessplan_planprojectdetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- ProjoverviewEntity
CREATE TABLE IF NOT EXISTS ejc_businessplan_projoverview (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    agent_id BIGINT,
    org_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    change_state VARCHAR(255),
    change_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- SubpackagepackgedetailEntity
CREATE TABLE IF NOT EXISTS ejc_businessplan_subpackagepackgedetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    sort VARCHAR(255),
    manager_content VARCHAR(1024),
    manager_aim VARCHAR(255),
    manager_measures VARCHAR(1024),
    person_liable VARCHAR(255),
    plan_complete_time VARCHAR(255),
    implementation_effect VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_businessplan_subpackagepackgedetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- SubpackagesupplydetailEntity
CREATE TABLE IF NOT EXISTS ejc_businessplan_subpackagesupplydetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    tid VARCHAR(255),
    tpid VARCHAR(255),
    sort VARCHAR(255),
    manager_content VARCHAR(1024),
    manager_aim VARCHAR(255),
    manager_measures VARCHAR(1024),
    person_liable VARCHAR(255),
    plan_complete_time VARCHAR(255),
    implementation_effect VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_businessplan_subpackagesupplydetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- ChangeFundsplanningdetailEntity
CREATE TABLE IF NOT EXISTS ejc_change_businessplan_fundsplanningdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    sort VARCHAR(255),
    collectbranch_time DATETIME,
    collectbranch_time1 VARCHAR(255),
    imagenode VARCHAR(255),
    plancomplete DECIMAL(24,8),
    civilengineering DECIMAL(24,8),
    installation DECIMAL(24,8),
    other DECIMAL(24,8),
    labourservices DECIMAL(24,8),
    material DECIMAL(24,8),
    professional DECIMAL(24,8),
    othercost DECIMAL(24,8),
    current DECIMAL(24,8),
    cumulative DECIMAL(24,8),
    answer VARCHAR(1024),
    remarks VARCHAR(1024),
    salary DECIMAL(24,8),
    cio_amount DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_change_businessplan_fundsplanningdetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- ChangeOrgstructuredetailEntity
CREATE TABLE IF NOT EXISTS ejc_change_busniessplan_orgstructuredetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    original_id BIGINT,
    sort VARCHAR(255),
    docking VARCHAR(255),
    our_docking VARCHAR(255),
    cooperate_dep VARCHAR(255),
    coordinate_target VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_change_busniessplan_orgstructuredetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- ChangePlanprojectdetailEntity
CREATE TABLE IF NOT EXISTS ejc_change_businessplan_planprojectdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    tid VARCHAR(255),
    tpid VARCHAR(255),
    sort INT,
    category_and_name VARCHAR(255),
    initiate_reason VARCHAR(1024),
    initiate_date DATETIME,
    cost_estimate DECIMAL(24,8),
    report_amount DECIMAL(24,8),
    target_amount DECIMAL(24,8),
    complete_amount DECIMAL(24,8),
    estimate_profits DECIMAL(24,8),
    proposed_complete_time DATETIME,
    complete_time DATETIME,
    supporting_details VARCHAR(1024),
    report_to_thismonth_progress DECIMAL(24,8),
    first_responsible_person VARCHAR(255),
    main_responsible_person VARCHAR(255),
    final_complete_time DATETIME,
    attention VARCHAR(1024),
    plan_category VARCHAR(255),
    plan_type VARCHAR(255),
    plan_content VARCHAR(1024),
    plan_status VARCHAR(255),
    taken_measures VARCHAR(1024),
    person_liable VARCHAR(255),
    proposed_implementation_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_change_businessplan_planprojectdetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- ChangeProjoverviewEntity
CREATE TABLE IF NOT EXISTS ejc_change_businessplan_projoverview (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    original_id BIGINT,
    change_reason VARCHAR(1024),
    project_id BIGINT,
    project_name VARCHAR(255),
    agent_id BIGINT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ChangebusinessplaneffectdetailEntity
CREATE TABLE IF NOT EXISTS ejc_change_businessplan_businessplaneffectdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    sort INT,
    category_and_name VARCHAR(255),
    initiate_reason VARCHAR(1024),
    initiate_date DATETIME,
    cost_estimate DECIMAL(24,8),
    report_amount DECIMAL(24,8),
    target_amount DECIMAL(24,8),
    complete_amount DECIMAL(24,8),
    estimate_profits DECIMAL(24,8),
    proposed_complete_time DATETIME,
    complete_time DATETIME,
    supporting_details VARCHAR(1024),
    report_to_thismonth_progress DECIMAL(24,8),
    first_responsible_person VARCHAR(255),
    main_responsible_person VARCHAR(255),
    final_complete_time DATETIME,
    attention VARCHAR(1024),
    supervision_not_reported_money DECIMAL(24,8),
    supervision_not_reported_time DATETIME,
    supervision_reported_money DECIMAL(24,8),
    supervision_reported_time DATETIME,
    supervision_approved_money DECIMAL(24,8),
    supervision_approved_time DATETIME,
    owner_not_reported_money DECIMAL(24,8),
    owner_not_reported_time DATETIME,
    owner_reported_money DECIMAL(24,8),
    owner_reported_time DATETIME,
    owner_approved_money DECIMAL(24,8),
    owner_approved_time DATETIME,
    approved_money DECIMAL(24,8),
    priced_money DECIMAL(24,8),
    priced_actual_money DECIMAL(24,8),
    priced_part_benefit DECIMAL(24,8),
    remarks VARCHAR(1024),
    tid VARCHAR(255),
    tpid VARCHAR(255),
    to_thismonth_progress VARCHAR(255),
    plan_category VARCHAR(255),
    plan_type VARCHAR(255),
    income_before_plan DECIMAL(24,8),
    cost_before_plan DECIMAL(24,8),
    benefit_before_plan DECIMAL(24,8),
    estimated_revenue_after_plan DECIMAL(24,8),
    estimated_cost_after_plan DECIMAL(24,8),
    estimated_benefits_after_plan DECIMAL(24,8),
    plan_expect_achieve_results DECIMAL(24,8),
    revenue_after_plan DECIMAL(24,8),
    actual_cost DECIMAL(24,8),
    benefit_after_plan DECIMAL(24,8),
    include_planned_actual_effect DECIMAL(24,8),
    plan_status VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_change_businessplan_businessplaneffectdetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- ChangecompanyreviewEntity
CREATE TABLE IF NOT EXISTS ejc_change_businessplan_companyreview (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    company_review_id BIGINT,
    change_reason VARCHAR(1024),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ChangecountersignatureEntity
CREATE TABLE IF NOT EXISTS ejc_change_businessplan_countersignature (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    countersignature_id BIGINT,
    change_reason VARCHAR(1024),
    project_id BIGINT,
    planning_name VARCHAR(255),
    agent_id BIGINT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- ChangecountersignaturedetailEntity
CREATE TABLE IF NOT EXISTS ejc_change_businessplan_countersignaturedetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    original_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    link_bill_id BIGINT,
    link_bill_name VARCHAR(255),
    link_bill_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_change_businessplan_countersignaturedetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- ChangesubpackagedetaillEntity
CREATE TABLE IF NOT EXISTS ejc_change_businessplan_subpackagedetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    sort VARCHAR(255),
    manager_content VARCHAR(1024),
    manager_aim VARCHAR(255),
    manager_measures VARCHAR(1024),
    person_liable VARCHAR(255),
    plan_complete_time VARCHAR(255),
    implementation_effect VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_change_businessplan_subpackagedetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- ChangesubpackagesupplydetailEntity
CREATE TABLE IF NOT EXISTS ejc_change_businessplan_subpackagesupplydetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    tid VARCHAR(255),
    tpid VARCHAR(255),
    sort VARCHAR(255),
    manager_content VARCHAR(1024),
    manager_aim VARCHAR(255),
    manager_measures VARCHAR(1024),
    person_liable VARCHAR(255),
    plan_complete_time VARCHAR(255),
    implementation_effect VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_change_businessplan_subpackagesupplydetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- RecordFundrecoveryplanEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_fundrecoveryplan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- RecordFundsplanningEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_fundsplanning (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- RecordFundsplanningdetailEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_fundsplanningdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    fundsplanning_id BIGINT,
    fundsplanning_code VARCHAR(255),
    sort VARCHAR(255),
    collectbranch_time DATETIME,
    collectbranch_time1 VARCHAR(255),
    imagenode VARCHAR(255),
    plancomplete DECIMAL(24,8),
    civilengineering DECIMAL(24,8),
    installation DECIMAL(24,8),
    other DECIMAL(24,8),
    labourservices DECIMAL(24,8),
    material DECIMAL(24,8),
    professional DECIMAL(24,8),
    othercost DECIMAL(24,8),
    current DECIMAL(24,8),
    cumulative DECIMAL(24,8),
    answer VARCHAR(1024),
    remarks VARCHAR(1024),
    salary DECIMAL(24,8),
    cio_amount DECIMAL(24,8),
    effect_time DATETIME,
    change_reason VARCHAR(1024),
    bill_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_record_businessplan_fundsplanningdetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- RecordMaintargetEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_maintarget (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- RecordOrgstructureEntity
CREATE TABLE IF NOT EXISTS ejc_record_busniessplan_orgstructure (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- RecordOrgstructuredetailEntity
CREATE TABLE IF NOT EXISTS ejc_record_busniessplan_orgstructuredetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    original_id BIGINT,
    sort VARCHAR(255),
    docking VARCHAR(255),
    our_docking VARCHAR(255),
    cooperate_dep VARCHAR(255),
    coordinate_target VARCHAR(255),
    change_reason VARCHAR(1024),
    effect_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_record_busniessplan_orgstructuredetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- RecordPlanprojectEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_planproject (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- RecordPlanprojectdetailEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_planprojectdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    tid VARCHAR(255),
    tpid VARCHAR(255),
    sort INT,
    category_and_name VARCHAR(255),
    initiate_reason VARCHAR(1024),
    initiate_date DATETIME,
    cost_estimate DECIMAL(24,8),
    report_amount DECIMAL(24,8),
    target_amount DECIMAL(24,8),
    complete_amount DECIMAL(24,8),
    estimate_profits DECIMAL(24,8),
    proposed_complete_time DATETIME,
    complete_time DATETIME,
    supporting_details VARCHAR(1024),
    report_to_thismonth_progress DECIMAL(24,8),
    first_responsible_person VARCHAR(255),
    main_responsible_person VARCHAR(255),
    final_complete_time DATETIME,
    attention VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_record_businessplan_planprojectdetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- RecordProjoverviewEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_projoverview (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    original_id BIGINT,
    projoverview_code VARCHAR(255),
    change_reason VARCHAR(1024),
    effect_date DATETIME,
    project_id BIGINT,
    project_name VARCHAR(255),
    agent_id BIGINT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- RecordbusinessplaneffectdetailEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_businessplaneffectdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    sort INT,
    category_and_name VARCHAR(255),
    initiate_reason VARCHAR(1024),
    initiate_date DATETIME,
    cost_estimate DECIMAL(24,8),
    report_amount DECIMAL(24,8),
    target_amount DECIMAL(24,8),
    complete_amount DECIMAL(24,8),
    estimate_profits DECIMAL(24,8),
    proposed_complete_time DATETIME,
    complete_time DATETIME,
    supporting_details VARCHAR(1024),
    report_to_thismonth_progress DECIMAL(24,8),
    first_responsible_person VARCHAR(255),
    main_responsible_person VARCHAR(255),
    final_complete_time DATETIME,
    attention VARCHAR(1024),
    supervision_not_reported_money DECIMAL(24,8),
    supervision_not_reported_time DATETIME,
    supervision_reported_money DECIMAL(24,8),
    supervision_reported_time DATETIME,
    supervision_approved_money DECIMAL(24,8),
    supervision_approved_time DATETIME,
    owner_not_reported_money DECIMAL(24,8),
    owner_not_reported_time DATETIME,
    owner_reported_money DECIMAL(24,8),
    owner_reported_time DATETIME,
    owner_approved_money DECIMAL(24,8),
    owner_approved_time DATETIME,
    approved_money DECIMAL(24,8),
    priced_money DECIMAL(24,8),
    priced_actual_money DECIMAL(24,8),
    priced_part_benefit DECIMAL(24,8),
    remarks VARCHAR(1024),
    tid VARCHAR(255),
    tpid VARCHAR(255),
    to_thismonth_progress VARCHAR(255),
    plan_category VARCHAR(255),
    plan_type VARCHAR(255),
    income_before_plan DECIMAL(24,8),
    cost_before_plan DECIMAL(24,8),
    benefit_before_plan DECIMAL(24,8),
    estimated_revenue_after_plan DECIMAL(24,8),
    estimated_cost_after_plan DECIMAL(24,8),
    estimated_benefits_after_plan DECIMAL(24,8),
    plan_expect_achieve_results DECIMAL(24,8),
    revenue_after_plan DECIMAL(24,8),
    actual_cost DECIMAL(24,8),
    benefit_after_plan DECIMAL(24,8),
    include_planned_actual_effect DECIMAL(24,8),
    plan_status VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_record_businessplan_businessplaneffectdetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- RecordcompanyreviewEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_companyreview (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    company_review_id BIGINT,
    company_review_code VARCHAR(255),
    change_reason VARCHAR(1024),
    effect_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- RecordcountersignatureEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_countersignature (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    countersignature_id BIGINT,
    countersignature_code VARCHAR(255),
    change_reason VARCHAR(1024),
    effect_time DATETIME,
    project_id BIGINT,
    planning_name VARCHAR(255),
    agent_id BIGINT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- RecordcountersignaturedetailEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_countersignaturedetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    original_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    link_bill_id BIGINT,
    link_bill_name VARCHAR(255),
    link_bill_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_record_businessplan_countersignaturedetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- RecordsubpackagepackagedetailEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_subpackagepackgedetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    sort VARCHAR(255),
    manager_content VARCHAR(1024),
    manager_aim VARCHAR(255),
    manager_measures VARCHAR(1024),
    person_liable VARCHAR(255),
    plan_complete_time VARCHAR(255),
    implementation_effect VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_record_businessplan_subpackagepackgedetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;

-- RecordsubpackagesupplydetailEntity
CREATE TABLE IF NOT EXISTS ejc_record_businessplan_subpackagesupplydetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    sort VARCHAR(255),
    tid VARCHAR(255),
    tpid VARCHAR(255),
    manager_content VARCHAR(1024),
    manager_aim VARCHAR(255),
    manager_measures VARCHAR(1024),
    person_liable VARCHAR(255),
    plan_complete_time VARCHAR(255),
    implementation_effect VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_record_businessplan_subpackagesupplydetail_mid (mid)
) DEFAULT CHARSET = utf8mb4;
