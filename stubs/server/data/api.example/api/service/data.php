{"category": [
 {"cat_id": "1", "name": "Tin tức", "icon": "", "code_news_paper": "tintuc", "child": [
  {"name": "Thời sự", "code": "thoisu", "color": "#D32F2F", "source_api": [{"source_id": "1", "name": "Báo Mẫu", "code": "thoisu",
   "url": "http://news.example/feed/thoisu.json", "function_list": "getListNews", "function_details": "getDetailNews"}]},
  {"name": "Thể thao", "code": "thethao", "color": "#388E3C", "source_api": [{"source_id": "2", "name": "Báo Mẫu", "code": "thethao",
   "url": "http://news.example/feed/thethao.json", "function_list": "getListNews", "function_details": "getDetailNews"}]}]},
 {"cat_id": "2", "name": "Kinh tế", "icon": "", "code_news_paper": "kinhte", "child": [
  {"name": "Tài chính", "code": "taichinh", "color": "#F57C00", "source_api": [{"source_id": "3", "name": "Báo Mẫu", "code": "taichinh",
   "url": "http://news.example/feed/kinhte.json", "function_list": "getListNews", "function_details": "getDetailNews"}]}]}],
 "category_video": [
 {"cat_id": "1", "name_news": "Tin tức", "code_news_paper": "tintuc", "list_child": [
  {"name_tab": "Video nổi bật", "code": "noibat", "status": "1", "function_list": "getListVideo", "color": "#1976D2"},
  {"name_tab": "Video thể thao", "code": "thethao", "status": "1", "function_list": "getListVideo", "color": "#7B1FA2"}]}]}
