"""Stand-in for the video feed server (the real one can't be had): serves GET /api/api_open.php
on 127.0.0.1:8089 from videos.json beside this file. Standard library only.

Answer: {"info": {"count": N, "maxtime": anchor}, "list": [...]}: the entries of `type` whose
passtime is at or before the anchor, newest first, 20 a page, page `page`. The anchor is
`maxtime`, or the newest passtime when maxtime is "0"; count is the number of such entries.
"""
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PAGE_SIZE = 20
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "videos.json"), encoding="utf-8") as f:
    VIDEOS = json.load(f)


def answer(query):
    kind = query.get("type", ["41"])[0]
    page = int(query.get("page", ["0"])[0])
    entries = [v for v in VIDEOS if str(v["type"]) == kind]
    maxtime = query.get("maxtime", ["0"])[0]
    anchor = max((v["passtime"] for v in entries), default="") if maxtime == "0" else maxtime
    entries = sorted((v for v in entries if v["passtime"] <= anchor), key=lambda v: v["passtime"], reverse=True)
    return {"info": {"count": len(entries), "maxtime": anchor},
            "list": entries[page * PAGE_SIZE:(page + 1) * PAGE_SIZE]}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/api/api_open.php":
            self.send_error(404)
            return
        try:
            body = json.dumps(answer(parse_qs(url.query)), ensure_ascii=False).encode("utf-8")
        except ValueError:
            self.send_error(400)
            return
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", 8089), Handler).serve_forever()
