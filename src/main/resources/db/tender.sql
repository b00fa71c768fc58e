-- Tables of ejc-tender-web (179_tender): the tender register (TenderEntity, 051's test.bean class that 179 maps).

CREATE TABLE IF NOT EXISTS ejc_tender_project (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    creator VARCHAR(100),
    creat_corp VARCHAR(100),
    bill_code VARCHAR(100),
    bill_state INT,
    status INT,
    project_name VARCHAR(100),
    big_class VARCHAR(100),
    small_class VARCHAR(100),
    cb_model VARCHAR(100),
    structure_type VARCHAR(100),
    yhzzcj VARCHAR(100),
    sgdw VARCHAR(100),
    pk_sgdw VARCHAR(100),
    contract_money DECIMAL(20,4),
    up_floor DECIMAL(20,4),
    down_floor DECIMAL(20,4),
    dj_deepth DECIMAL(20,4),
    bridge VARCHAR(100),
    overseas_flag VARCHAR(100),
    project_sheng VARCHAR(100),
    project_shi VARCHAR(100),
    contract_qd VARCHAR(100),
    contract_begin VARCHAR(100),
    contract_complete VARCHAR(100),
    sjkgrq VARCHAR(100),
    sjjgrq VARCHAR(100),
    sgxkz VARCHAR(100),
    jsdw VARCHAR(100),
    real_jsdw VARCHAR(100),
    jsdw_type VARCHAR(100),
    linkman VARCHAR(100),
    supervise_corp VARCHAR(100),
    supervis_linkman VARCHAR(100),
    survey_corp VARCHAR(100),
    design_corp VARCHAR(100),
    zb_manager VARCHAR(100),
    contract_manager VARCHAR(100),
    complete_manager VARCHAR(100),
    zb_tech VARCHAR(100),
    contract_tech VARCHAR(100),
    complete_tech VARCHAR(100),
    zb_scan VARCHAR(100),
    contract_scan VARCHAR(100),
    complete_scan VARCHAR(100),
    manager_change VARCHAR(100),
    picture VARCHAR(100),
    prize VARCHAR(100),
    platform VARCHAR(100),
    datapath VARCHAR(100),
    build_height DECIMAL(20,4),
    room_area DECIMAL(20,4),
    up_area DECIMAL(20,4),
    down_area DECIMAL(20,4),
    assemb_rate DECIMAL(20,4),
    assemb_area DECIMAL(20,4),
    assemb_contract_money DECIMAL(20,4),
    clean_area DECIMAL(20,4),
    clean_rate VARCHAR(100),
    pc_num DECIMAL(20,4),
    jg_num DECIMAL(20,4),
    part_type VARCHAR(100),
    steel_span DECIMAL(20,4),
    steel_weight DECIMAL(20,4),
    road_length DECIMAL(20,4),
    road_level VARCHAR(100),
    bridge_desc VARCHAR(100),
    bridge_length DECIMAL(20,4),
    bridge_span DECIMAL(20,4),
    tunnel_num VARCHAR(100),
    tunnel_length DECIMAL(20,4),
    waste_water DECIMAL(20,4),
    pipe_length DECIMAL(20,4),
    design_type VARCHAR(100),
    design_stage VARCHAR(100),
    design_content VARCHAR(100),
    design_mny DECIMAL(20,4),
    green_level VARCHAR(100),
    is_bim VARCHAR(100),
    is_prevent VARCHAR(100),
    check_file VARCHAR(100),
    is_qualified VARCHAR(100),
    chief_design VARCHAR(100),
    build_design VARCHAR(100),
    stru_design VARCHAR(100),
    water_design VARCHAR(100),
    warm_design VARCHAR(100),
    elect_design VARCHAR(100),
    road_design VARCHAR(100),
    bridge_design VARCHAR(100),
    tunnel_design VARCHAR(100),
    envir_design VARCHAR(100),
    survey_design VARCHAR(100),
    other_design VARCHAR(100),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- 180_tender: the experts (education, experience, evaluations, evaluating experts, fields, record scores, repetition checks,
-- reviews, random rules) and the templates (scoring template details, tender templates and their rows).

CREATE TABLE IF NOT EXISTS ejc_tender_expert_education (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    expert_id BIGINT,
    school_name VARCHAR(255),
    major VARCHAR(255),
    education VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_expert_evaluation (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    evaluation_name VARCHAR(255),
    inviting_unit VARCHAR(255),
    linkman VARCHAR(255),
    phone VARCHAR(255),
    evaluate_date DATETIME,
    expert_id BIGINT
);

CREATE TABLE IF NOT EXISTS ejc_tender_expert_experience (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    expert_id BIGINT,
    work_unit VARCHAR(255),
    post VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_expert_evaluating_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    evaluation_id BIGINT,
    expert_id BIGINT,
    evaluation_state INT,
    evaluation_time DATETIME
);

CREATE TABLE IF NOT EXISTS ejc_tender_expert_field (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    expert_id BIGINT,
    field_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_expert_record_score (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    record_id BIGINT,
    scoring_template_detail_id BIGINT,
    scoring_rubrics VARCHAR(255),
    scoring_standards VARCHAR(255),
    score_values INT,
    score DECIMAL(20,4),
    bill_state INT,
    scoring_template_detail_parent_id BIGINT,
    weight DECIMAL(20,4)
);

CREATE TABLE IF NOT EXISTS ejc_tender_expert_record_score_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    record_id BIGINT,
    scoring_template_detail_id BIGINT,
    scoring_rubrics VARCHAR(255),
    scoring_standards VARCHAR(255),
    score_values BIGINT,
    score DECIMAL(20,4),
    bill_state INT,
    scoring_template_detail_parent_id BIGINT,
    weight DECIMAL(20,4)
);

CREATE TABLE IF NOT EXISTS ejc_tender_expert_repetition (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    publish_flag INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_expert_repetition_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    repetition_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    reason VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_expert_repetition_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    document_id BIGINT,
    repetition_id BIGINT,
    deposit_money DECIMAL(20,4),
    deposit_date DATETIME,
    deposit_flag INT,
    register_money DECIMAL(20,4),
    register_flag INT,
    register_date DATETIME,
    tender_flag INT,
    tender_money DECIMAL(20,4),
    tender_date DATETIME,
    offer_time DATETIME,
    memo VARCHAR(255),
    supplier_tenant_id BIGINT,
    source_supplier_tenant_id VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    link_name VARCHAR(255),
    link_mobile VARCHAR(255),
    tax_memo VARCHAR(255),
    talk_num INT,
    sell_status INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_expert_review_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    review_name VARCHAR(255),
    review_type_name VARCHAR(255),
    evaluation_id BIGINT,
    parent_id BIGINT,
    review_content VARCHAR(255),
    leaf_flag INT,
    review_flag1 INT,
    supplier_name1 VARCHAR(255),
    review_flag2 INT,
    supplier_name2 VARCHAR(255),
    review_flag3 INT,
    supplier_name3 VARCHAR(255),
    review_flag4 INT,
    supplier_name4 VARCHAR(255),
    review_flag5 INT,
    supplier_name5 VARCHAR(255),
    review_flag6 INT,
    supplier_name6 VARCHAR(255),
    review_flag7 INT,
    supplier_name7 VARCHAR(255),
    review_flag8 INT,
    supplier_name8 VARCHAR(255),
    review_flag9 INT,
    supplier_name9 VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_expert_random (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    type INT,
    type_name VARCHAR(255),
    num INT,
    invite_type INT,
    invite_type_num INT,
    invite_type_total_num INT,
    flag INT,
    type_id BIGINT,
    filtration_flag INT,
    filtration_name VARCHAR(255),
    filtration VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_scoring_template_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    scoring_rubrics VARCHAR(255),
    scoring_standards VARCHAR(255),
    score_values INT,
    memo VARCHAR(255),
    template_id BIGINT
);

CREATE TABLE IF NOT EXISTS ejc_tender_template_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    cid BIGINT,
    parent_id BIGINT,
    detail_index VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_template (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    tender_type INT,
    template_name VARCHAR(255),
    retender_flag TINYINT(1),
    template_code VARCHAR(255),
    create_unit VARCHAR(255),
    bill_code VARCHAR(255),
    bill_state INT
);

-- The tender process overview (ProcessEntity, 180_tender).

CREATE TABLE IF NOT EXISTS ejc_tender_process (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    bill_id BIGINT,
    bill_name VARCHAR(255),
    tender_id BIGINT,
    type INT,
    frontend_url VARCHAR(255),
    web_url VARCHAR(255)
);

-- 180's equipment tenders: schemes, suppliers and their details, invite suppliers, notice changes and suppliers, talk changes, invite clauses and scoring rows.

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_document_scheme (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    supplier_tenant_id BIGINT,
    document_id BIGINT,
    scheme_name VARCHAR(255),
    money DECIMAL(20,4),
    money_tax DECIMAL(20,4),
    score DECIMAL(20,4),
    document_supplier_id BIGINT,
    talk_num INT,
    pass_flag INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_document_invite (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    memo VARCHAR(255),
    source_id VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    mobile VARCHAR(255),
    material_content TEXT,
    tenant_user_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_invite_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    memo VARCHAR(255),
    source_id VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    mobile VARCHAR(255),
    material_content TEXT,
    tenant_user_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_notice_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    notice_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    change_person_id BIGINT,
    change_person_name VARCHAR(255),
    change_cause VARCHAR(255),
    change_type INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_notice_invite (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    memo VARCHAR(255),
    source_id VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    mobile VARCHAR(255),
    material_content TEXT,
    tenant_user_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_notice_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    notice_id BIGINT,
    supplier_id BIGINT,
    state INT,
    source_supplier_tenant_id VARCHAR(255),
    source_supplier_id VARCHAR(255),
    supplier_employee_id BIGINT,
    supplier_employee_name VARCHAR(255),
    supplier_employee_mobile VARCHAR(255),
    sign_time DATETIME,
    supplier_name VARCHAR(255),
    out_reason VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_talk_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    talk_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    reason VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    change_type INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_talk_record_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    record_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    reason VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_invite_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    clause_name_id BIGINT,
    clause_name VARCHAR(255),
    clause_content TEXT,
    necessary_status INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_invite_template_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    scoring_rubrics VARCHAR(255),
    scoring_standards VARCHAR(255),
    score_values INT,
    memo VARCHAR(255),
    weight DECIMAL(20,4),
    parent_id BIGINT,
    row_index VARCHAR(255),
    scoring_type INT,
    source_id BIGINT,
    source_bill_id BIGINT
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_document_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    document_id BIGINT,
    deposit_money DECIMAL(20,4),
    deposit_date DATETIME,
    deposit_flag INT,
    register_money DECIMAL(20,4),
    register_flag INT,
    register_date DATETIME,
    tender_flag INT,
    tender_money DECIMAL(20,4),
    tender_date DATETIME,
    offer_time DATETIME,
    memo VARCHAR(255),
    supplier_tenant_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    link_name VARCHAR(255),
    link_mobile VARCHAR(255),
    tax_memo VARCHAR(255),
    source_supplier_tenant_id VARCHAR(255),
    talk_num INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_document_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    document_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    reason VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    change_type INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_bid_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    bid_id BIGINT,
    bid_supplier_id BIGINT,
    tender_num DECIMAL(20,4)
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_invite_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_notice_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    notice_id BIGINT,
    material_id BIGINT,
    material_type_id BIGINT,
    num DECIMAL(20,4),
    rate DECIMAL(20,4),
    calculate_type INT,
    money DECIMAL(20,4),
    money_tax DECIMAL(20,4)
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_picketage_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    picketage_id BIGINT,
    memo VARCHAR(255),
    sc_flag INT,
    sign_flag INT,
    send_flag INT,
    supplier_tenant_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    money DECIMAL(20,4),
    money_tax DECIMAL(20,4),
    tender_flag INT,
    winnotice_id BIGINT,
    avg_score DECIMAL(20,4),
    gross_score DECIMAL(20,4),
    `rank` INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_bid_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    bid_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_document_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    document_id BIGINT,
    material_id BIGINT,
    material_type_id BIGINT,
    num DECIMAL(20,4),
    rate DECIMAL(20,4),
    calculate_type INT,
    money DECIMAL(20,4),
    money_tax DECIMAL(20,4)
);

CREATE TABLE IF NOT EXISTS ejc_tender_equipment_invite_detail_bidder (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    parent_id BIGINT
);

-- Tables of the material tenders (180_tender, tender.stuff).

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_advice (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    document_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_bid_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bid_id BIGINT,
    bid_supplier_id BIGINT,
    tender_num DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_bid (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    document_id BIGINT,
    picketage_id BIGINT,
    bill_code VARCHAR(255),
    bid_name VARCHAR(255),
    bill_state INT,
    publish_flag INT,
    purchase_id VARCHAR(255),
    purchase_name VARCHAR(255),
    bid_content VARCHAR(255),
    purchase_type INT,
    winnotice_id BIGINT,
    next_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_bid_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bid_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_check (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    yzm INT,
    phone BIGINT,
    yxzt INT,
    document_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    tax_payer_identifier VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_document_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    document_id BIGINT,
    material_id BIGINT,
    material_type_id BIGINT,
    num DECIMAL(20,8),
    rate DECIMAL(20,8),
    calculate_type INT,
    money DECIMAL(20,8),
    money_tax DECIMAL(20,8),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_document (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    document_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    project_code VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    employee_mobile VARCHAR(255),
    offer_end_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_document_expert (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    document_id BIGINT,
    expert_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_document_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    document_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    reason VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    change_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_document_scheme (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    supplier_tenant_id BIGINT,
    document_id BIGINT,
    scheme_name VARCHAR(255),
    money DECIMAL(20,8),
    money_tax DECIMAL(20,8),
    score DECIMAL(20,8),
    document_supplier_id BIGINT,
    talk_num INT,
    pass_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_document_sell (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    document_id BIGINT,
    fall_rate DECIMAL(20,8),
    rate DECIMAL(20,8),
    price DECIMAL(20,8),
    price_tax DECIMAL(20,8),
    money_tax DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);
-- the material (document row) and supplier scheme a quoted price is of
ALTER TABLE ejc_tender_stuff_document_sell ADD COLUMN IF NOT EXISTS document_detail_id BIGINT, ADD COLUMN IF NOT EXISTS document_scheme_id BIGINT;

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_document_invite (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    memo VARCHAR(255),
    source_id VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    mobile VARCHAR(255),
    material_content VARCHAR(255),
    tenant_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_document_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    document_id BIGINT,
    deposit_money DECIMAL(20,8),
    deposit_date DATETIME,
    deposit_flag INT,
    register_money DECIMAL(20,8),
    register_flag INT,
    register_date DATETIME,
    tender_flag INT,
    tender_money DECIMAL(20,8),
    tender_date DATETIME,
    offer_time DATETIME,
    memo VARCHAR(255),
    supplier_tenant_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    link_name VARCHAR(255),
    link_mobile VARCHAR(255),
    tax_memo VARCHAR(255),
    source_supplier_tenant_id VARCHAR(255),
    talk_num INT,
    is_mobile INT,
    is_zcw INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_invite_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    clause_name_id BIGINT,
    clause_name VARCHAR(255),
    clause_content VARCHAR(255),
    necessary_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_invite_detail_bidder (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_detail_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_invite_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    plan_id BIGINT,
    calculate_type INT,
    rate DECIMAL(20,8),
    money_tax DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_invite_detail_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    plan_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_invite (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    tender_name VARCHAR(255),
    tender_type INT,
    tender_stage INT,
    purchase_type INT,
    purchase_id BIGINT,
    purchase_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    project_code VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    abolish_type INT,
    contract_template_file_id BIGINT,
    contract_template_file_sync_flag TINYINT(1),
    contract_file_id BIGINT,
    contract_file_path VARCHAR(255),
    contract_file_highlight_id BIGINT,
    contract_file_highlight_path VARCHAR(255),
    contract_file_sync_flag TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT,
    i8_bill_code VARCHAR(255),
    bill_state INT,
    establish_type INT,
    occupy_state INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_invite_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    memo VARCHAR(255),
    source_id VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    mobile VARCHAR(255),
    material_content VARCHAR(255),
    tenant_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_invite_template_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    scoring_rubrics VARCHAR(255),
    scoring_standards VARCHAR(255),
    score_values INT,
    memo VARCHAR(255),
    weight DECIMAL(20,8),
    parent_id BIGINT,
    row_index VARCHAR(255),
    scoring_type INT,
    source_id BIGINT,
    source_bill_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_notice_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    notice_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    change_person_id BIGINT,
    change_person_name VARCHAR(255),
    change_cause VARCHAR(255),
    change_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_notice_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    notice_id BIGINT,
    material_id BIGINT,
    material_type_id BIGINT,
    num DECIMAL(20,8),
    rate DECIMAL(20,8),
    calculate_type INT,
    money DECIMAL(20,8),
    money_tax DECIMAL(20,8),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_notice (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    notice_end_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_notice_invite (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    memo VARCHAR(255),
    source_id VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    mobile VARCHAR(255),
    material_content VARCHAR(255),
    tenant_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_notice_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    notice_id BIGINT,
    supplier_id BIGINT,
    state INT,
    source_supplier_tenant_id VARCHAR(255),
    source_supplier_id VARCHAR(255),
    supplier_employee_id BIGINT,
    supplier_employee_name VARCHAR(255),
    supplier_employee_mobile VARCHAR(255),
    sign_time DATETIME,
    supplier_name VARCHAR(255),
    out_reason VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_picketage (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    document_id BIGINT,
    winnotice_status INT,
    winnotice_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_picketage_refsupplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    picketage_id BIGINT,
    supplier_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_picketage_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    picketage_id BIGINT,
    memo VARCHAR(255),
    sc_flag INT,
    sign_flag INT,
    send_flag INT,
    supplier_tenant_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    money DECIMAL(20,8),
    money_tax DECIMAL(20,8),
    tender_flag INT,
    winnotice_id BIGINT,
    avg_score DECIMAL(20,8),
    gross_score DECIMAL(20,8),
    rank INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_record_score (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    record_id BIGINT,
    scoring_template_detail_id BIGINT,
    scoring_rubrics VARCHAR(255),
    scoring_standards VARCHAR(255),
    score_values INT,
    score INT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_talk_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    talk_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    reason VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    change_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_talk_record_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    record_id BIGINT,
    new_time DATETIME,
    old_time DATETIME,
    reason VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_talk_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- The experts' scoring of a material tender (StuffRecordEntity) and the evaluation that hands the document to its
-- experts (expert's StuffEvaluationEntity and StuffEvaluationDetailEntity).

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invite_id BIGINT,
    document_id BIGINT,
    template_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    tax_memo VARCHAR(255),
    document_scheme_id BIGINT,
    scheme_name VARCHAR(255),
    money DECIMAL(20,8),
    money_tax DECIMAL(20,8),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    org_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_evaluation (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    evaluation_name VARCHAR(255),
    invite_id BIGINT,
    document_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    project_code VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    employee_mobile VARCHAR(64),
    end_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_evaluation_detail_expert (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    evaluation_id BIGINT,
    expert_id BIGINT,
    evaluation_state INT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- The experts' scorings of the suppliers' schemes (ExpertRecordEntity; its scores are
-- ejc_tender_expert_record_score rows) and the experts invited to a material tender.
CREATE TABLE IF NOT EXISTS ejc_tender_expert_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    document_id BIGINT,
    expert_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    document_scheme_id BIGINT,
    scheme_name VARCHAR(255),
    bill_state INT
);

CREATE TABLE IF NOT EXISTS ejc_tender_stuff_invite_expert (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(100),
    create_time DATETIME,
    update_user_code VARCHAR(100),
    update_time DATETIME,
    version INT,
    invite_id BIGINT,
    expert_id BIGINT
);

-- The batch plan rows (id: the plan row's) that the tender cost control keeps for a plan (ITenderCostApi).
CREATE TABLE IF NOT EXISTS ejc_tender_cost_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    plan_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
