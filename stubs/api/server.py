#!/usr/bin/env python3
"""Stand-in for the shop API server (plain Python 3, standard library only).

One endpoint, GET /api?r=<route>&..., answers each route from the JSON files in data/ (merged
into one dict), filtering, sorting and paging for real. Usage: python3 server.py [port]
"""
import glob
import json
import os
import sys
from datetime import date
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = {}
for path in sorted(glob.glob(os.path.join(HERE, 'data', '*.json'))):
    with open(path, encoding='utf-8') as f:
        DATA.update(json.load(f))

ROUTES = {}


def route(name):
    def register(handler):
        ROUTES[name] = handler
        return handler
    return register


def ok(data):
    return {'status': 0, 'msg': 'ok', 'data': data}


def page_of(items, params, default_size=20):
    """Items of the 1-based page `page` of `size` items each."""
    page = max(1, int(params.get('page', 1)))
    size = max(1, int(params.get('size', default_size)))
    return items[(page - 1) * size:page * size]


SORTS = {'0': None, '1': lambda g: -g['sales'], '2': lambda g: g['price']}


def find_goods(params):
    """The goods that match cid, keyword (in the title) and max_price, in the sort asked for."""
    goods = DATA['goods']
    if params.get('cid'):
        goods = [g for g in goods if str(g['cid']) == params['cid']]
    if params.get('keyword'):
        goods = [g for g in goods if params['keyword'] in g['title']]
    if params.get('max_price'):
        goods = [g for g in goods if g['price'] <= float(params['max_price'])]
    key = SORTS[params.get('sort', '0')]
    return sorted(goods, key=key) if key else list(goods)


@route('goods/list')
def goods_list(params):
    goods = find_goods(params)
    return ok({'total': len(goods), 'list': page_of(goods, params)})


@route('home/categories')
def home_categories(params):
    return ok(DATA['categories'])


@route('home/pick')
def home_pick(params):
    """The picked goods, in the pick order, and what their coupons have saved buyers so far."""
    by_id = {g['id']: g for g in DATA['goods']}
    picks = [by_id[i] for i in DATA['home_pick_ids']]
    return ok({'list': picks, 'saving': int(sum(g['coupon_value'] * g['sales'] for g in picks))})


@route('home/modules')
def home_modules(params):
    return ok(DATA['home_modules'])


@route('search/hot')
def search_hot(params):
    return ok(DATA['hot_search'])


@route('home/float')
def home_float(params):
    """The first float window offer running today, or null."""
    today = date.today().isoformat()
    return ok(next((f for f in DATA['home_floats'] if f['start'] <= today <= f['end']), None))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        params = {k: v[0] for k, v in parse_qs(url.query).items()}
        handler = ROUTES.get(params.get('r', ''))
        if url.path != '/api' or handler is None:
            self.reply(404, {'status': 404, 'msg': 'no such route'})
            return
        try:
            self.reply(200, handler(params))
        except (KeyError, ValueError) as e:
            self.reply(400, {'status': 400, 'msg': 'bad request: %s' % e})

    def reply(self, code, body, content_type='application/json; charset=utf-8'):
        data = body.encode('utf-8') if isinstance(body, str) else json.dumps(body, ensure_ascii=False).encode('utf-8')
        self.send_response(code)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('shop API on http://127.0.0.1:%d/' % port, flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
