{"js_version": 1, "js_web_url": "http://api.example/api/js/parser.js",
 "data_source_version": 1, "data_source_src": "http://api.example/api/service/data.php",
 "fanpage": "http://fanpage.example/tintuc", "fanpage_fb_id": "100200300", "rev_status": 0,
 "theme": {
  "list_page": {
   "light": {"background": "#EEEEEE", "foreground": "#FFFFFF", "title": {"color": "#212121"}, "source": {"color": "#757575"}},
   "dark": {"background": "#303030", "foreground": "#424242", "title": {"color": "#FAFAFA"}, "source": {"color": "#BDBDBD"}}},
  "detail_page": {
   "light": {"background": "#FFFFFF", "title": {"color": "#212121"}, "content": {"color": "#212121"}, "source": {"color": "#757575"}},
   "dark": {"background": "#212121", "title": {"color": "#FAFAFA"}, "content": {"color": "#E0E0E0"}, "source": {"color": "#BDBDBD"}}}}}
