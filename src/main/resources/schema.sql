CREATE TABLE IF NOT EXISTS t_sys_user (
  user_id varchar(64) NOT NULL,
  login_name varchar(255),
  login_pwd varchar(255),
  user_name varchar(255),
  user_type char(1),
  photo_url varchar(255),
  org_id varchar(64),
  login_ip varchar(255),
  login_date datetime,
  user_key_pid varchar(255),
  status char(1) default '0',
  create_by varchar(64),
  create_date datetime default current_timestamp,
  update_by varchar(64),
  update_date datetime default current_timestamp on update current_timestamp,
  PRIMARY KEY (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_user_role (
  user_id varchar(64) NOT NULL,
  role_id varchar(64) NOT NULL,
  PRIMARY KEY (user_id, role_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_file (
  file_id varchar(64) NOT NULL,
  file_name varchar(255),
  file_dow_name varchar(255),
  status char(1) default '0',
  create_by varchar(64),
  create_date datetime default current_timestamp,
  update_by varchar(64),
  update_date datetime default current_timestamp on update current_timestamp,
  PRIMARY KEY (file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_file_biz (
  id varchar(64) NOT NULL,
  biz_id varchar(64),
  biz_code varchar(255),
  biz_col_code varchar(255),
  file_id varchar(64),
  status char(1) default '0',
  create_by varchar(64),
  create_date datetime default current_timestamp,
  update_by varchar(64),
  update_date datetime default current_timestamp on update current_timestamp,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_area (
    area_id varchar(64) NOT NULL,
    parent_id varchar(64),
    parent_ids varchar(1000),
    area_code varchar(255),
    area_name varchar(255),
    area_type varchar(255),
    tree_sort decimal(12,4),
    tree_level decimal(12,4),
    remarks varchar(255),
    status char(1) default '0',
    create_by varchar(64),
    create_date datetime default current_timestamp,
    update_by varchar(64),
    update_date datetime default current_timestamp on update current_timestamp,
    PRIMARY KEY (area_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_dict_type (
    dict_id varchar(64) NOT NULL,
    dict_name varchar(255),
    dict_type varchar(255),
    is_sys char(1),
    cascaded char(1),
    status char(1) default '0',
    create_by varchar(64),
    create_date datetime default current_timestamp,
    update_by varchar(64),
    update_date datetime default current_timestamp on update current_timestamp,
    PRIMARY KEY (dict_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_dict_data (
    dict_data_id varchar(64) NOT NULL,
    dict_id varchar(64),
    parent_id varchar(64),
    parent_ids varchar(1000),
    dict_key varchar(255),
    dict_value varchar(255),
    tree_sort decimal(12,4),
    remarks varchar(255),
    status char(1) default '0',
    create_by varchar(64),
    create_date datetime default current_timestamp,
    update_by varchar(64),
    update_date datetime default current_timestamp on update current_timestamp,
    PRIMARY KEY (dict_data_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_rule (
    rule_id varchar(64) NOT NULL,
    rule_code varchar(255),
    rule_name varchar(255),
    rule_type varchar(255),
    rule_data_code varchar(255),
    rule_data_operation varchar(255),
    rule_data_scope text,
    rule_sql_template text,
    status char(1) default '0',
    create_by varchar(64),
    create_date datetime default current_timestamp,
    update_by varchar(64),
    update_date datetime default current_timestamp on update current_timestamp,
    PRIMARY KEY (rule_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_data_scope (
    resource_id varchar(64) NOT NULL,
    ctrl_data varchar(255),
    status char(1) default '0',
    create_by varchar(64),
    create_date datetime default current_timestamp,
    update_by varchar(64),
    update_date datetime default current_timestamp on update current_timestamp,
    PRIMARY KEY (resource_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_data_scope_type (
    tpye_id varchar(64) NOT NULL,
    tpye_value varchar(255),
    PRIMARY KEY (tpye_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS t_sys_org (
  org_id varchar(64) NOT NULL,
  parent_id varchar(64),
  parent_ids varchar(1000),
  org_name varchar(255),
  tree_level decimal(12,4),
  tree_sort decimal(12,4),
  is_dept char(1),
  status char(1) default '0',
  create_by varchar(64),
  create_date datetime default current_timestamp,
  update_by varchar(64),
  update_date datetime default current_timestamp on update current_timestamp,
  PRIMARY KEY (org_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_resource (
  resource_id varchar(64) NOT NULL,
  parent_id varchar(64),
  parent_ids varchar(1000),
  resource_name varchar(255),
  resource_sort decimal(12,4),
  resource_type char(1),
  is_show char(1),
  resource_url varchar(255),
  photo_url varchar(255),
  router_mapping varchar(255),
  permission varchar(255),
  resource_auth_type char(1),
  status char(1) default '0',
  create_by varchar(64),
  create_date datetime default current_timestamp,
  update_by varchar(64),
  update_date datetime default current_timestamp on update current_timestamp,
  PRIMARY KEY (resource_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_role (
  role_id varchar(64) NOT NULL,
  role_name varchar(255),
  role_code varchar(255),
  tree_level decimal(12,4),
  role_sort decimal(12,4),
  status char(1) default '0',
  create_by varchar(64),
  create_date datetime default current_timestamp,
  update_by varchar(64),
  update_date datetime default current_timestamp on update current_timestamp,
  PRIMARY KEY (role_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_role_resource (
  role_id varchar(64) NOT NULL,
  resource_id varchar(64) NOT NULL,
  PRIMARY KEY (role_id, resource_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_sanyuan (
  sy_id varchar(64) NOT NULL,
  sy_op varchar(255),
  sy_op_type varchar(255),
  sy_op_url varchar(255),
  sy_op_method varchar(255),
  sy_op_data text,
  sy_op_msg text,
  sy_op_origin_id varchar(64),
  sy_op_applier varchar(255),
  sy_op_apply_date datetime,
  sy_op_apply_org varchar(255),
  sy_op_audit_state char(1),
  sy_op_auditor varchar(255),
  sy_op_audit_date datetime,
  sy_op_audit_org varchar(255),
  sy_op_biz_state char(1),
  status char(1) default '0',
  create_by varchar(64),
  create_date datetime default current_timestamp,
  update_by varchar(64),
  update_date datetime default current_timestamp on update current_timestamp,
  PRIMARY KEY (sy_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_user_position (
  user_id varchar(64),
  position_id varchar(64)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_job_position (
  position_id varchar(64) NOT NULL,
  position_name varchar(255),
  position_type char(1),
  org_id varchar(64),
  position_code varchar(255),
  status char(1) default '0',
  create_by varchar(64),
  create_date datetime default current_timestamp,
  update_by varchar(64),
  update_date datetime default current_timestamp on update current_timestamp,
  PRIMARY KEY (position_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_post (
  id varchar(64) NOT NULL,
  dept_id varchar(64),
  org_id varchar(64),
  post_name varchar(255),
  process_status char(1),
  ref_id varchar(64),
  process_id varchar(64),
  parent_id varchar(64),
  status char(1) default '0',
  create_by varchar(64),
  create_date datetime default current_timestamp,
  update_by varchar(64),
  update_date datetime default current_timestamp on update current_timestamp,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
