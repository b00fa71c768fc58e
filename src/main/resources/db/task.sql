-- Tables of the task center (ejc-task-web): warnings of the warning center, supervision bills,
-- tasks, and the warning settings.

-- Warnings of the warning center, one a bill and warning setting (unique_key).
CREATE TABLE IF NOT EXISTS ejc_earlywarn (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    source_id VARCHAR(64),
    earlywarn_name VARCHAR(255),
    bill_name VARCHAR(255),
    earlywarn_content TEXT,
    state INT,
    normal INT,
    warn_set_id BIGINT,
    warn_set_code VARCHAR(64),
    pc_url VARCHAR(1024),
    pc_title VARCHAR(255),
    mo_url VARCHAR(1024),
    warn_level VARCHAR(32),
    org_name VARCHAR(255),
    ignore_reason VARCHAR(1024),
    ignore_person VARCHAR(128),
    ignore_time DATETIME,
    unique_key VARCHAR(512),
    warn_update_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_earlywarn_set (warn_set_id)
) DEFAULT CHARSET = utf8mb4;

-- The receivers of a warning (pid).
CREATE TABLE IF NOT EXISTS ejc_earlywarn_receiver (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    receiver_id BIGINT,
    receiver_name VARCHAR(128),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_earlywarn_receiver_pid (pid),
    KEY idx_ejc_earlywarn_receiver_user (receiver_id)
) DEFAULT CHARSET = utf8mb4;

-- Tasks created from a warning (supervise).
CREATE TABLE IF NOT EXISTS ejc_earlywarn_task_relation (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    earlywarn_id BIGINT,
    task_id BIGINT,
    task_code VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Supervision bills; their items below.
CREATE TABLE IF NOT EXISTS ejc_supervision (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT DEFAULT 0,
    title VARCHAR(255),
    type VARCHAR(16),
    status INT,
    total_item_num INT,
    finish_item_num INT,
    overdue_item_num INT,
    initiator_id BIGINT,
    initiator_name VARCHAR(128),
    initiator_org_id BIGINT,
    initiator_org_name VARCHAR(255),
    initiate_time DATETIME,
    estimated_finish_date DATETIME,
    responsible_user_id BIGINT,
    responsible_user_name VARCHAR(128),
    responsible_user_org_id BIGINT,
    responsible_user_org_name VARCHAR(255),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(128),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Items of a supervision bill, each handled as a task of the task center (task_id).
CREATE TABLE IF NOT EXISTS ejc_supervision_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    supervision_id BIGINT,
    item_desc VARCHAR(1024),
    item_estimated_finish_date DATETIME,
    handle_state VARCHAR(32),
    task_id BIGINT,
    overdue_flag INT DEFAULT 0,
    responsible_user_id BIGINT,
    responsible_user_name VARCHAR(128),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_supervision_sub_pid (supervision_id),
    KEY idx_ejc_supervision_sub_task (task_id)
) DEFAULT CHARSET = utf8mb4;

-- Tasks of the task center.
CREATE TABLE IF NOT EXISTS ejc_task (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    task_name VARCHAR(1024),
    task_type VARCHAR(32),
    task_state VARCHAR(32),
    task_level VARCHAR(32),
    task_describe TEXT,
    task_duration DATETIME,
    org_id BIGINT,
    org_name VARCHAR(255),
    promoter_id BIGINT,
    promoter_name VARCHAR(128),
    initiate_time DATETIME,
    task_pc_url VARCHAR(1024),
    task_ma_url VARCHAR(1024),
    responsible_user_id BIGINT,
    responsible_user_name VARCHAR(128),
    assign_user_id VARCHAR(1024),
    assign_user_name VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- What was done to a task, one row a step.
CREATE TABLE IF NOT EXISTS ejc_task_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    task_id BIGINT,
    task_state VARCHAR(32),
    task_describe TEXT,
    solution TEXT,
    pic_url VARCHAR(2048),
    file_names VARCHAR(2048),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_task_history_task (task_id)
) DEFAULT CHARSET = utf8mb4;

-- The receivers (assignees) of a task.
CREATE TABLE IF NOT EXISTS ejc_task_receiver (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    task_id BIGINT,
    user_id BIGINT,
    user_name VARCHAR(128),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_task_receiver_task (task_id),
    KEY idx_ejc_task_receiver_user (user_id)
) DEFAULT CHARSET = utf8mb4;

-- Warning settings: system defaults and a tenant's own.
CREATE TABLE IF NOT EXISTS ejc_warning_setting (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    description VARCHAR(1024),
    warning_content_template VARCHAR(2048),
    warning_level VARCHAR(32),
    org_id BIGINT,
    service_adress VARCHAR(1024),
    dispatch_type VARCHAR(64),
    start_type VARCHAR(64),
    state INT,
    module_id BIGINT,
    module_name VARCHAR(255),
    system_default TINYINT(1) DEFAULT 0,
    warn_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_warning_setting_code (code)
) DEFAULT CHARSET = utf8mb4;

-- Parameters of a warning setting.
CREATE TABLE IF NOT EXISTS ejc_warning_parameter (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    warning_id BIGINT,
    parameter_name VARCHAR(255),
    parameter_condition VARCHAR(64),
    parameter_unit VARCHAR(64),
    parameter_value VARCHAR(255),
    enable_state VARCHAR(8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Receivers (user or role) of a warning setting or of a custom setting (warning_id).
CREATE TABLE IF NOT EXISTS ejc_warning_receive (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    warning_id BIGINT,
    type VARCHAR(16),
    name_id BIGINT,
    name VARCHAR(128),
    sequence INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_warning_receive_warning (warning_id)
) DEFAULT CHARSET = utf8mb4;

-- A tenant's custom settings (parameter rule and level) of a warning (main_warning_id).
CREATE TABLE IF NOT EXISTS ejc_warning_setting_custom (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    main_warning_id BIGINT,
    param_id BIGINT,
    state INT,
    parameter_name VARCHAR(255),
    parameter_condition VARCHAR(64),
    parameter_value VARCHAR(255),
    warning_level VARCHAR(32),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- A tenant's on/off state of a warning.
CREATE TABLE IF NOT EXISTS ejc_warning_setting_cus_state (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    state INT,
    warning_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
